/*
 * Shows a vertical list of AppointmentModel entries passed in through the fragment arguments.
 * onAttach, which the framework calls before onCreateView, reads the parcelable list stored under
 * IntentHelper.ARRAYLIST into historyList, or uses an empty list if there is none. onCreateView
 * then wraps that list in a HistoryAdapter on the rvlist RecyclerView.
 */
package com.elvofen.touchpoint.tpvisitor.activityHomeScreen.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.AppointmentModel
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.adapter.HistoryAdapter
import com.elvofen.touchpoint.tpvisitor.constants.IntentHelper

class HistoryFragment() : Fragment() {

    val TAG = "HISTORY_FRAGMENT"
    /**
     * Must be set in onAttach before onCreateView reads it; a missing argument leaves it empty
     * rather than unset.
     */
    lateinit var historyList: ArrayList<AppointmentModel>
    lateinit var historyAdapter: HistoryAdapter
    lateinit var recyclerView: RecyclerView



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_history_list, container, false)
        recyclerView = view.findViewById(R.id.rvlist)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        layoutManager.isAutoMeasureEnabled=false
        recyclerView.layoutManager = layoutManager
        historyAdapter = HistoryAdapter(historyList)
        recyclerView.adapter = historyAdapter
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
        // re-measuring itself on item updates.
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled=false
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        Log.e(TAG,"inside attach")
        // Empty default covers arguments that are null or lack the key.
        historyList= arrayListOf()
        arguments?.getParcelableArrayList<AppointmentModel>(IntentHelper.ARRAYLIST)?.let {
            historyList = it
        }
        Log.e(TAG,"${historyList.size}")
    }
}
