/*
 * Shows the appointments passed in the fragment arguments, with an empty-state image and a button
 * that starts a new request. onAttach loads the list stored under IntentHelper.ARRAYLIST, or an
 * empty list, before onCreateView binds it to a LaterAdapter. The empty-state image is decided
 * only once, from the list size at the moment the view is built.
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
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.adapter.LaterAdapter
import com.elvofen.touchpoint.tpvisitor.activityRequestScreen.ERequestActivity
import com.elvofen.touchpoint.tpvisitor.constants.IntentHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton

class LaterFragment : Fragment() {

    val TAG = "LATER_FRAGMENT"
    lateinit var laterList: ArrayList<AppointmentModel>
    lateinit var laterAdapter: LaterAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var no_event: ImageView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_later_list, container, false)
        var btnNewVisitor = view.findViewById<FloatingActionButton>(R.id.add_visitor)
        recyclerView = view.findViewById(R.id.rvlist)
         no_event = view.findViewById(R.id.no_events)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        layoutManager.isAutoMeasureEnabled=false
        recyclerView.layoutManager = layoutManager
        laterAdapter = LaterAdapter(laterList)
        recyclerView.adapter = laterAdapter
        recyclerView.setHasFixedSize(true)
        // Stops the list from passing its scroll gestures on to a nesting scrolling parent.
        recyclerView.isNestedScrollingEnabled=false
        btnNewVisitor!!.setOnClickListener{

            startActivity(Intent(activity, ERequestActivity::class.java))
        }
        // Zero entries shows the no_events image. Any other count, for example 3, hides it with
        // INVISIBLE, which still keeps its space in the layout.
        if(laterList.size==0){
            no_event.visibility=View.VISIBLE
        }
        else{
            no_event.visibility=View.INVISIBLE
        }
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        Log.e(TAG,"inside attach")
        // The empty default keeps laterList initialized when the arguments or the key are absent,
        // so onCreateView never reads an unset lateinit.
        laterList= arrayListOf()
        arguments?.getParcelableArrayList<AppointmentModel>(IntentHelper.ARRAYLIST)?.let {
            laterList = it
        }
        Log.e(TAG,"${laterList.size}")
    }

}
