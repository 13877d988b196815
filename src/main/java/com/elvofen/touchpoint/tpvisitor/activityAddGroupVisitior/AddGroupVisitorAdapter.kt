/*
 * Shows each visitor in a row with edit and delete buttons, acting directly on the list and form
 * fields the activity passed in. Delete removes the row; edit copies it into the form and removes
 * it, so keeping it means adding it back through the activity's add button.
 */
package com.elvofen.touchpoint.tpvisitor.activityAddGroupVisitior

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvofen.touchpoint.tpvisitor.R

/**
 * userList is the activity's list itself, so removals here change what gets submitted.
 */
class AddGroupVisitorAdapter(
    private val userList: ArrayList<VisitorModel>,
    private var etName: EditText,
    private var etPhone: EditText,
    private var etEmail: EditText
) : RecyclerView.Adapter<AddGroupVisitorAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_group_visitor, parent, false)
        return ViewHolder(v)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val adm = userList[position]
        holder.bindItems(
            adm,
            etName,
            etPhone,
            etEmail,
            userList,
            this
        )
    }


    override fun getItemCount(): Int {
        return userList.size
    }


    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up on every bind and listeners replaced each time, so each listener
         * closes over the current row's model.
         */
        fun bindItems(
            adm: VisitorModel,
            etName: EditText,
            etPhone: EditText,
            etEmail: EditText,
            userList: ArrayList<VisitorModel>,
            adapter: AddGroupVisitorAdapter
        ) {

            val tvVisitorName: TextView = itemView.findViewById(R.id.tv_visiorname)
            val tvVisitorEmail: TextView = itemView.findViewById(R.id.tv_visitorEmail)
            val tvVistorPhone: TextView = itemView.findViewById(R.id.tv_visitorPhone)
            val btnEdit: Button = itemView.findViewById(R.id.btn_edit)
            val btnDelete: Button = itemView.findViewById(R.id.btn_delete)

            tvVisitorName.text = adm.name
            tvVistorPhone.text = adm.phone
            tvVisitorEmail.text = adm.email


            btnEdit.setOnClickListener {

                etName.setText(adm.name)
                etPhone.setText(adm.phone)
                etEmail.setText(adm.email)

                // adapterPosition is read at click time rather than the bind-time position, since
                // earlier removals shift rows; NO_POSITION means the row is not currently laid
                // out, and the click is ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    userList.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    // Rebinds rows from the removed index on so their positions stay current for
                    // later clicks.
                    adapter.notifyItemRangeChanged(position, userList.size)
                }
            }

            btnDelete.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    userList.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    adapter.notifyItemRangeChanged(position, userList.size)
                }
            }


        }
    }
}
