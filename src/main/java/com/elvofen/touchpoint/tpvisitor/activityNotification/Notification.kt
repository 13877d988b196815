/*
 * Shows the messages the background service stored as rows of date and text, and lets the user
 * clear them or open one. onCreate reads the stored list once into messages, and the inner adapter
 * reads that same list for its count and rows, so the list must be set before the adapter is
 * attached. Clear empties the in-memory list and the stored JSON together, then redraws. A row tap
 * hands that message's text to NotificationDetails.
 */
package com.elvofen.touchpoint.tpvisitor.activityNotification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.constants.IntentHelper
import com.elvofen.touchpoint.tpvisitor.constants.SPHelper
import com.elvofen.touchpoint.tpvisitor.service.BackgroundNotificationService
import com.elvofen.touchpoint.tpvisitor.service.NotificationModel
import com.elvofen.touchpoint.tpvisitor.utils.SP
import com.elvofen.touchpoint.tpvisitor.utils.UiUtil

/**
 * Lists the messages that BackgroundNotificationService kept. Clear empties the list, a tap opens
 * NotificationDetails with the message text.
 */
class Notification : AppCompatActivity(), View.OnClickListener {

    lateinit var mInitView: NotificationViewBind
    /**
     * A snapshot decoded in onCreate; messages the service keeps while this screen is open appear
     * only when the screen is created again.
     */
    private lateinit var messages: ArrayList<NotificationModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_notification, null, false)
        setContentView(view)
        mInitView = NotificationViewBind(view)
        UiUtil.darkenStatusBar(this, R.color.orangeToolbar)

        messages = BackgroundNotificationService.readList(this)
        mInitView.rv_list.layoutManager = LinearLayoutManager(this)
        mInitView.rv_list.adapter = NotificationAdapter()
        mInitView.ivBack.setOnClickListener(this)
        mInitView.tvClear.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> onBackPressed()
            R.id.sub_toolbar_clear -> {
                messages.clear()
                // Storing "" makes readList return an empty list on its next read.
                SP(this).putString(SPHelper.SP_NOTIFICATION_LIST_STRING, "")
                mInitView.rv_list.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Slides back the opposite way to the animation used when a row opens NotificationDetails.
        overridePendingTransition(R.anim.in_from_left_swap, R.anim.out_to_right_swap)
    }

    inner class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The holder keeps no view fields, so onBindViewHolder looks the TextViews up on every
         * bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_notification, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = messages[position]
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = message.createdOn
            holder.itemView.findViewById<TextView>(R.id.tv_value).text = message.messageXml
            // Set on every bind so a recycled row opens the message now at its position, not the
            // one it showed before.
            holder.itemView.setOnClickListener {
                startActivity(Intent(this@Notification, NotificationDetails::class.java)
                    .putExtra(IntentHelper.IN_NOTIFICATION_DATA, message.messageXml))
                overridePendingTransition(R.anim.in_from_right_swap, R.anim.out_to_left_swap)
            }
        }

        override fun getItemCount(): Int = messages.size
    }
}
