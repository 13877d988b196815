/*
 * Displays the AppointmentModel list supplied in the fragment arguments through a TodayAdapter,
 * with an empty-state image and a button that opens ERequestActivity. onAttach runs first and
 * stores either the argument list or a fresh empty one in todayList. onCreateView then builds the
 * RecyclerView from that list and sets the image visibility from its size at that moment. Later
 * changes to the list therefore do not update the image.
 */
package com.elvofen.touchpoint.tpvisitor.activityHomeScreen.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.AppointmentModel
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.adapter.TodayAdapter
import com.elvofen.touchpoint.tpvisitor.activityRequestScreen.ERequestActivity
import com.elvofen.touchpoint.tpvisitor.constants.IntentHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton

class TodayFragment() : Fragment() {

    val TAG = "TODAY_FRAGMENT"
    lateinit var todayList: ArrayList<AppointmentModel>
    lateinit var todayAdapter: TodayAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var no_event: ImageView



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_today_list, container, false)
        recyclerView = view.findViewById(R.id.rvlist)
        var btnNewVisitor = view.findViewById<FloatingActionButton>(R.id.add_visitor)
         no_event = view.findViewById(R.id.no_events)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        layoutManager.isAutoMeasureEnabled=false
        recyclerView.layoutManager = layoutManager
        todayAdapter = TodayAdapter(todayList)
        recyclerView.adapter = todayAdapter
        recyclerView.isNestedScrollingEnabled=false
        recyclerView.setHasFixedSize(true)
        // Each tap starts a new ERequestActivity using the fragment's context.
        btnNewVisitor!!.setOnClickListener {

            startActivity(Intent(context, ERequestActivity::class.java))
        }

        // For example, an empty list gives VISIBLE, while two entries give INVISIBLE, which hides
        // the image but keeps its layout space.
        if(todayList.size==0){
            no_event.visibility=View.VISIBLE
        }
        else{
            no_event.visibility=View.INVISIBLE
        }
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.e(TAG, "inside attach")
        // Reset on every attach, so a re-attached fragment rereads its arguments instead of
        // keeping an older list.
        todayList = arrayListOf()
        arguments?.getParcelableArrayList<AppointmentModel>(IntentHelper.ARRAYLIST)?.let {
            todayList = it
        }
        Log.e(TAG, "${todayList.size}")

    }
}
