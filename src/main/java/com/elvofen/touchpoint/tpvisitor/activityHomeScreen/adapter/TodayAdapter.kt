/*
 * Shows appointments as RecyclerView rows, filling each row from an AppointmentModel and choosing
 * a coloured status label from a chain of flag checks. onCreateViewHolder stores the parent's
 * context, and onBindViewHolder passes it to ViewHolder.bindItems, so a holder must be created
 * before any bind. bindItems also sets click listeners: the row opens Identify, and the status bar
 * opens either AppointmentDetails or ERequestActivity, depending on the label that bindItems
 * wrote. Each screen gets the bound model as a Parcelable extra.
 */
package com.elvofen.touchpoint.tpvisitor.activityHomeScreen.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.activityAppointmentDetails.AppointmentDetails
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.AppointmentModel
import com.elvofen.touchpoint.tpvisitor.activityIdentify.Identify
import com.elvofen.touchpoint.tpvisitor.activityRequestScreen.ERequestActivity
import com.elvofen.touchpoint.tpvisitor.constants.IntentHelper
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView

/**
 * userList is read by position on every bind, and its size is the item count, so the rows follow
 * whatever the list holds when RecyclerView asks.
 */
class TodayAdapter(val userList: ArrayList<AppointmentModel>) : RecyclerView.Adapter<TodayAdapter.ViewHolder>() {
    /**
     * Overwritten on every bind, so it holds the most recently bound row, which depends on scroll
     * order rather than on which row was tapped.
     */
    lateinit var apptData: AppointmentModel
    /**
     * Assigned only in onCreateViewHolder; reading it before the first holder is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_today_list, parent, false)
        this.context = parent.context
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(userList[position], context)
        this.apptData = userList[position]

    }

    override fun getItemCount(): Int {
        return userList.size
    }

    /**
     * Views are looked up again on every bind rather than cached. Each cast throws
     * ClassCastException if row_today_list declares a different view type for that id.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(adm: AppointmentModel, context_in: Context) {
            val iv_status_icon = itemView.findViewById(R.id.iv_status_icon) as ImageView
            val iv_cal = itemView.findViewById(R.id.iv_cal) as ImageView
            val view_status = itemView.findViewById(R.id.view_status) as View
            val tv_status = itemView.findViewById(R.id.tv_status) as TextView
            val tv_hostname = itemView.findViewById(R.id.tv_hostname) as TextView
            val tv_date_value = itemView.findViewById(R.id.tv_date_value) as TextView
            val tv_month_value = itemView.findViewById(R.id.tv_month_value) as TextView
            val tv_time = itemView.findViewById(R.id.tv_time) as TextView
            val tv_location_value = itemView.findViewById(R.id.tv_location_value) as TextView
            val tv_company_value = itemView.findViewById(R.id.tv_company_value) as TextView
            val tv_host_comment_value = itemView.findViewById(R.id.tv_host_comment_value) as TextView
            val tv_appointment_number = itemView.findViewById(R.id.tv_appointment_number) as TextView
            val rl_status = itemView.findViewById(R.id.rl_status) as RelativeLayout
            val rl_date_and_month = itemView.findViewById(R.id.rl_date_and_month) as RelativeLayout
            val rl_row_body = itemView.findViewById(R.id.rl_row_body) as RelativeLayout

            // Both strings must be longer than three characters; otherwise the placeholder is
            // shown. For example, expected_on "…T09:30:00" with Duration "02:00:00" gives "09:30 -
            // 11:00".
            if (adm.expected_on.length > 3 && adm.Duration.toString().length > 3) {
                tv_time.text = getTimeAndDuration(adm.expected_on, adm.Duration.toString())
            } else {
                tv_time.text = "00:00 - 00:00"
            }

            tv_hostname.text = adm.visitor_name

            tv_location_value.text = adm.company_city
            tv_company_value.text = adm.company_name
            tv_host_comment_value.text = adm.einvitcomments
            tv_appointment_number.text = adm.Appointmentno

            if (adm.expected_on.length > 3 && adm.Duration.toString().length > 3) {
                tv_time.text = getTimeAndDuration(adm.expected_on, adm.Duration.toString())
            } else {
                tv_time.text = "00:00 - 00:00"
            }

            // The date and month block is hidden for every row.
            rl_date_and_month.visibility = View.GONE

            // Branches are tested in order and the first match wins, so the user_id == -1 checks
            // take precedence over the users == null checks that follow. A recycled row may have
            // its status hidden, so it is shown again first.
            rl_status.visibility = View.VISIBLE
            // A user_id of -1 on a downloaded row shows "Not Synced". This check comes before
            // every users == null branch, so it wins even when those would also match.
            if (adm.user_id.toString().length > 0 && adm.user_id == -1 && adm.downloaded == true) {
                view_status.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.cyan_green))
                tv_status.setTextColor(ContextCompat.getColor(itemView.context, R.color.White))
                tv_status.text = "Not Synced"
                iv_status_icon.setImageResource(R.drawable.ic_not_sync)
                rl_status.setBackgroundResource(R.drawable.cyan_green_bg)

            } else if (adm.users == null && adm.einvite == 1 && adm.downloaded == true && adm.Is_Invite == true && adm.eApprovedStatus == 1) {
                view_status.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorGreen))
                tv_status.setTextColor(ContextCompat.getColor(itemView.context, R.color.White))
                tv_status.text = "Approved"
                iv_status_icon.setImageResource(R.drawable.ic_approved)
                rl_status.setBackgroundResource(R.drawable.green_status_bg)

            } else if (adm.users == null && adm.einvite == 1 && adm.downloaded == true && adm.Is_Invite == true && adm.eApprovedStatus == null) {
                view_status.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.orangeLight))
                tv_status.setTextColor(ContextCompat.getColor(itemView.context, R.color.White))
                tv_status.text = "Requested"
                iv_status_icon.setImageResource(R.drawable.ic_requested_new)
                rl_status.setBackgroundResource(R.drawable.yellow_status_bg)
            } else if (adm.users == null && adm.einvite == 1 && adm.downloaded == true && adm.Is_Invite == true && adm.eApprovedStatus == 0) {
                view_status.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorRed))
                tv_status.setTextColor(ContextCompat.getColor(itemView.context, R.color.White))
                tv_status.text = "Rejected"
                iv_status_icon.setImageResource(R.drawable.ic_rejected_icon)
                rl_status.setBackgroundResource(R.drawable.red_status_backgroud)

            } else if (adm.user_id.toString().length > 0 && adm.user_id == -1 && adm.downloaded == false) {
                view_status.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.pale_green))
                tv_status.setTextColor(ContextCompat.getColor(itemView.context, R.color.White))
                tv_status.text = "InProgress"
                iv_status_icon.setImageResource(R.drawable.ic_progress)
                rl_status.setBackgroundResource(R.drawable.pale_green_bg)

            } else if (adm.users == null && adm.einvite == 0 && adm.downloaded == false && adm.Is_Invite == true) {
                view_status.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.light_blue))
                tv_status.setTextColor(ContextCompat.getColor(itemView.context, R.color.White))
                tv_status.text = "Edit"
                iv_status_icon.setImageResource(R.drawable.ic_edit)
                rl_status.setBackgroundResource(R.drawable.blue_status_bar)

            } else if (adm.users == null && adm.einvite == 0 && adm.downloaded == false && adm.Is_Invite == false) {
                view_status.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.light_blue))
                tv_status.setTextColor(ContextCompat.getColor(itemView.context, R.color.White))
                tv_status.text = "Edit"
                iv_status_icon.setImageResource(R.drawable.ic_edit)
                rl_status.setBackgroundResource(R.drawable.blue_status_bar)
            } else if (adm.users == null && adm.einvite == 2 && adm.downloaded == true && adm.Is_Invite == false) {
                view_status.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.light_grey))
                rl_status.visibility = View.INVISIBLE
            } else {
                // Rows with users present, and rows no branch above matches, show no status.
                rl_status.visibility = View.INVISIBLE
                view_status.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.light_grey))
            }

            // A row with an empty Appointmentno ignores taps, so Identify never receives one.
            rl_row_body.setOnClickListener {
                if (adm.Appointmentno != "") {
                    moveToIdentify(adm, context_in)
                }
            }


            // The action depends on the status label shown as the second child of the status bar
            rl_status.setOnClickListener {
                // The label is found by position, so reordering the children of rl_status breaks
                // the lookup. If the child is not a StyleableTextView, the tap does nothing.
                val statusLabel = rl_status.getChildAt(1)
                if (statusLabel is StyleableTextView) {

                    // The text is compared with the literals written in bindItems. "Approved",
                    // "Requested" and "Rejected" match neither test, so a tap on them does
                    // nothing.
                    if (statusLabel.text == "Edit")
                        moveToDetailsPage(adm, context_in)
                    else if (statusLabel.text == "InProgress" || statusLabel.text == "Not Synced")
                        moveToERequestPage(adm, context_in)

                }
            }
        }


        fun moveToIdentify(data: AppointmentModel, context_in: Context) {
            val extras = Bundle()
            val intent = Intent(context_in, Identify::class.java)
            // The model travels under the IN_LATER_DATE key, the same key that moveToDetailsPage
            // uses.
            extras.putParcelable(IntentHelper.IN_LATER_DATE, data)
            intent.putExtras(extras)
            context_in.startActivity(intent)
        }

        fun moveToDetailsPage(data: AppointmentModel, context_in: Context) {
            val extras = Bundle()
            val intent = Intent(context_in, AppointmentDetails::class.java)
            // IN_AS_NEW_REQUEST is false, so the details screen receives an existing appointment
            // rather than a new request.
            extras.putBoolean(IntentHelper.IN_AS_NEW_REQUEST, false)
            extras.putParcelable(IntentHelper.IN_LATER_DATE, data)
            intent.putExtras(extras)
            context_in.startActivity(intent)
        }

        fun moveToERequestPage(data: AppointmentModel, context_in: Context) {
            val extras = Bundle()
            val intent = Intent(context_in, ERequestActivity::class.java)
            // This screen reads the model under its own key, IN_TODAY_LATER_ERQUEST_UPDATE, not
            // IN_LATER_DATE.
            extras.putParcelable(IntentHelper.IN_TODAY_LATER_ERQUEST_UPDATE, data)
            intent.putExtras(extras)
            context_in.startActivity(intent)
        }


        // Builds "HH:mm - H:00" from the start time and the hours of the duration, wrapping past midnight
        fun getTimeAndDuration(expDate: String, duration: String): String {
            // The variables are declared outside the try so that the catch and the return can
            // still see them after a failure.
            var lst: List<String> = listOf()
            var timeIn: List<String> = listOf()
            var intDuration = ""
            try {

                // For "…T22:15:00", lst[1] is "22:15:00" and timeIn becomes ["22", "15"]. Only the
                // hour part of the duration is added; its minutes are ignored.
                lst = expDate.split("T")
                timeIn = lst[1].substring(0, 5).split(":")
                val timeDurIn = duration.split(":")
                // With start 22 and duration "03:00", the sum is 25. The end hour is not
                // zero-padded, so 9 stays "9".
                intDuration = (Integer.parseInt(timeIn[0]) + Integer.parseInt(timeDurIn[0])).toString()
                // This logs at error level on every bind that reaches it.
                Log.e("test", "${lst[1].substring(0, 5)}--${timeIn}--${timeDurIn}---${intDuration}")
                // Only one wrap is applied, which covers sums up to 47. For example, 25 becomes 1,
                // giving "22:15 - 1:00".
                if (Integer.parseInt(intDuration) > 23) {
                    intDuration = (Integer.parseInt(intDuration) - 24).toString()
                }

            } catch (e: Exception) {
                // A parse or index failure inside the try leaves the end hour empty, giving "HH:mm
                // - :00", or " - :00" when there is no time part.
                intDuration = ""
            }

            // The start time is taken again from the text after the first "T", independently of
            // the try. If there is no "T", substringAfter returns its "" default, so the start
            // part is empty.
            return expDate.substringAfter("T", "").take(5) + " - " + intDuration + ":00"
        }
    }
}
