/*
 * Shows upcoming appointments in a RecyclerView using the row_later_list layout, each with a
 * status badge worked out from its sync and invite fields. onCreateViewHolder inflates rows and
 * stores the parent's context, which onBindViewHolder passes to ViewHolder.bindItems with the
 * appointment and position. bindItems fills the texts, formats date and time through getDate and
 * getTimeAndDuration, applies the first matching status branch and attaches a click handler. Only
 * rows whose label ends up "Edit" react to taps, opening AppointmentDetails through
 * moveToDetailsPage.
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
import com.elvofen.touchpoint.tpvisitor.constants.IntentHelper
import java.text.DateFormatSymbols
import java.util.GregorianCalendar

/**
 * userList is public and read by position on each bind; edits to it reach the screen only after
 * the adapter is notified.
 */
class LaterAdapter(val userList: ArrayList<AppointmentModel>) : RecyclerView.Adapter<LaterAdapter.ViewHolder>() {
    /**
     * Written in onCreateViewHolder and read in onBindViewHolder; RecyclerView creates a holder
     * before binding it, so the value is set by the first bind.
     */
    lateinit var context: Context

    // Gets the number of users in the list
    override fun getItemCount(): Int {
        return userList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_later_list, parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val appointment = userList[position]
        // The adapter's context is handed down so the row's click handler can later start an
        // activity from it.
        holder.bindItems(appointment, context, position)
    }

    // Holds the views of one appointment row
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looks up the row's views on every bind. The status checks below run top to bottom and
         * only the first true branch applies, so their order decides the label when conditions
         * overlap.
         */
        fun bindItems(adm: AppointmentModel, context_in: Context, position: Int) {
            val ivStatusIcon = itemView.findViewById<ImageView>(R.id.iv_status_icon)
            val viewStatus = itemView.findViewById<View>(R.id.view_status)
            val tvHostname = itemView.findViewById<TextView>(R.id.tv_hostname)
            val tvTimeDuration = itemView.findViewById<TextView>(R.id.tv_time_duration)
            val tvDay = itemView.findViewById<TextView>(R.id.tv_day)
            val tvMonthValue = itemView.findViewById<TextView>(R.id.tv_month_value)
            val tvLocationValue = itemView.findViewById<TextView>(R.id.tv_location_value)
            val tvCompanyValue = itemView.findViewById<TextView>(R.id.tv_company_value)
            val tvHostCommentValue = itemView.findViewById<TextView>(R.id.tv_host_comment_value)
            val tvStatus = itemView.findViewById<TextView>(R.id.tv_status)
            val tvAppointmentNumber = itemView.findViewById<TextView>(R.id.tv_appointment_number)
            val rlStatus = itemView.findViewById<RelativeLayout>(R.id.rl_status)
            // Values this short skip getTimeAndDuration and show a zero span instead; the date on
            // the next lines is still parsed from expected_on.
            if (adm.expected_on.length > 3 && adm.Duration.toString().length > 3)
                tvTimeDuration.text = getTimeAndDuration(adm.expected_on, adm.Duration.toString())
            else
                tvTimeDuration.text = "00:00 - 00:00"
            tvHostname.text = adm.visitor_name
            tvLocationValue.text = adm.company_city
            tvCompanyValue.text = adm.company_name
            tvHostCommentValue.text = adm.einvitcomments
            // getDate yields short month and day joined by "^"; index 0 feeds the month view and
            // index 1 the day view.
            val dateTime = getDate(adm.expected_on.split("T")[0]).split("^")
            tvAppointmentNumber.text = adm.Appointmentno
            tvDay.text = dateTime[1]
            tvMonthValue.text = dateTime[0]
            // Both status views are tagged with the adapter position, overwritten whenever the
            // holder is re-bound.
            rlStatus.tag = position
            viewStatus.tag = position
            // Every branch sets colour, text colour, label, icon and background, so a recycled row
            // never keeps an earlier item's badge.
            when {
                // The first two branches look only at user_id being -1 and the downloaded flag.
                // Such rows show "Not Synced" or "InProgress" whatever their users, einvite or
                // approval fields hold.
                adm.user_id.toString().isNotEmpty() && adm.user_id == -1 && adm.downloaded -> {
                    //not sync
                    viewStatus.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.cyan_green))
                    tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.White))
                    tvStatus.text = "Not Synced"
                    ivStatusIcon.setImageResource(R.drawable.ic_not_sync)
                    rlStatus.setBackgroundResource(R.drawable.cyan_green_bg)
                }
                adm.user_id.toString().isNotEmpty() && adm.user_id == -1 && !adm.downloaded -> {
                    //in progress
                    viewStatus.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.pale_green))
                    tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.White))
                    tvStatus.text = "InProgress"
                    ivStatusIcon.setImageResource(R.drawable.ic_progress)
                    rlStatus.setBackgroundResource(R.drawable.pale_green_bg)
                }
                // The three downloaded-invite branches differ only in eApprovedStatus: null gives
                // "Requested", 0 gives "Rejected" and 1 gives "Approved"; any other value falls
                // through to later branches.
                adm.users == null && adm.einvite == 1 && adm.downloaded && adm.Is_Invite && adm.eApprovedStatus == null -> {
                    viewStatus.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.orangeLight))
                    tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.White))
                    tvStatus.text = "Requested"
                    ivStatusIcon.setImageResource(R.drawable.ic_requested_new)
                    rlStatus.setBackgroundResource(R.drawable.yellow_status_bg)
                }
                adm.users == null && adm.einvite == 1 && adm.downloaded && adm.Is_Invite && adm.eApprovedStatus == 0 -> {
                    viewStatus.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorRed))
                    tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.White))
                    tvStatus.text = "Rejected"
                    ivStatusIcon.setImageResource(R.drawable.ic_rejected_icon)
                    rlStatus.setBackgroundResource(R.drawable.red_status_backgroud)
                }
                adm.users == null && adm.einvite == 1 && adm.downloaded && adm.Is_Invite && adm.eApprovedStatus == 1 -> {
                    viewStatus.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorGreen))
                    tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.White))
                    tvStatus.text = "Approved"
                    ivStatusIcon.setImageResource(R.drawable.ic_approved)
                    rlStatus.setBackgroundResource(R.drawable.green_status_bg)
                }
                // This branch and the next together cover einvite 0 with downloaded false for
                // either value of Is_Invite, and both give the same "Edit" styling.
                adm.users == null && adm.einvite == 0 && !adm.downloaded && adm.Is_Invite -> {
                    viewStatus.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.light_blue))
                    tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.White))
                    tvStatus.text = "Edit"
                    ivStatusIcon.setImageResource(R.drawable.ic_edit)
                    rlStatus.setBackgroundResource(R.drawable.blue_status_bar)
                }
                adm.users == null && adm.einvite == 0 && !adm.downloaded && !adm.Is_Invite -> {
                    viewStatus.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.light_blue))
                    tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.White))
                    tvStatus.text = "Edit"
                    ivStatusIcon.setImageResource(R.drawable.ic_edit)
                    rlStatus.setBackgroundResource(R.drawable.blue_status_bar)
                }
                // Rows with einvite 2, rows with users present and rows no branch matches get an
                // empty label, so tapping them does nothing.
                adm.users == null && adm.einvite == 2 && adm.downloaded && !adm.Is_Invite -> {
                    viewStatus.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.light_grey))
                    tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.White))
                    tvStatus.text = ""
                    ivStatusIcon.setImageResource(R.drawable.ic_edit)
                    rlStatus.setBackgroundResource(R.drawable.white_status_bar)
                }
                else -> {
                    viewStatus.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.light_grey))
                    tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.White))
                    tvStatus.text = ""
                    ivStatusIcon.setImageResource(R.drawable.ic_edit)
                    rlStatus.setBackgroundResource(R.drawable.white_status_bar)
                }
            }
            // A new listener replaces the old one on every bind and captures this bind's adm, so a
            // recycled row opens the appointment it currently shows. The label is read at tap
            // time, so only rows styled "Edit" above navigate.
            rlStatus.setOnClickListener {
                if (tvStatus.text == "Edit") {
                    moveToDetailsPage(adm, context_in)
                }
            }

        }

        /**
         * Parses a year-month-day string split on "-" and maps the month number to the default
         * locale's month name, cut to three characters. For parts year, 11 and 09 the result is
         * November's short name followed by "^09". Non-numeric parts throw NumberFormatException,
         * and a month outside 1..12 throws an index error.
         */
        fun getDate(datearr: String): String {
            var month = ""
            var shortMonth = ""
            val arr = datearr.split("-")
            val calendar = GregorianCalendar.getInstance()
            calendar.set(arr[0].toInt(), arr[1].toInt() - 1, arr[2].toInt())
            val dfs = DateFormatSymbols()
            val months = dfs.months
            val monthNumber = arr[1].toInt()
            month = months[monthNumber - 1]
            shortMonth = month.substring(0, 3)
            return "$shortMonth^${arr[2]}"
        }

        /**
         * Packs the appointment as a Parcelable under IN_LATER_DATE, with IN_AS_NEW_REQUEST set to
         * false, and starts AppointmentDetails. The context is the RecyclerView's; Android refuses
         * to start an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK, which
         * is not added here.
         */
        fun moveToDetailsPage(data: AppointmentModel, context_in: Context) {
            val bundle = Bundle()
            val intent = Intent(context_in, AppointmentDetails::class.java)
            bundle.putBoolean(IntentHelper.IN_AS_NEW_REQUEST, false)
            bundle.putParcelable(IntentHelper.IN_LATER_DATE, data)
            intent.putExtras(bundle)
            context_in.startActivity(intent)
        }

        /**
         * Returns "HH:mm - H:00", taking the start from the time after "T" and adding the
         * duration's first ":" field to the start hour. For instance, 09:15:00 with duration
         * 02:30:00 gives 11, so "09:15 - 11:00"; both minute parts are left out of the end.
         */
        fun getTimeAndDuration(expDate: String, duration: String): String {
            val arr = expDate.split("T")
            val actualTime = arr[1]
            val timeWiseSplit = actualTime.substring(0, 5).split(":")
            val durationWiseSplit = duration.split(":")
            var totalTime: String = (timeWiseSplit[0].toInt() + durationWiseSplit[0].toInt()).toString()
            Log.e("test", "${actualTime.substring(0, 5)}--$timeWiseSplit--$durationWiseSplit---$totalTime")
            // A single subtraction of 24 maps sums from 24 to 47 back to hours 0 to 23, for
            // example 25 becomes 1; the hour is not zero-padded.
            totalTime = if (totalTime.toInt() > 23)
                (totalTime.toInt() - 24).toString()
            else
                totalTime
            return actualTime.substring(0, 5) + " - " + totalTime + ":00"
        }
    }

}
