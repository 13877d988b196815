/*
 * Shows a list of appointments as history rows in a RecyclerView, reusing the row_later_list
 * layout. onCreateViewHolder inflates a row for each new holder, and onBindViewHolder takes the
 * appointment at the position and hands it to ViewHolder.bindItems. bindItems fills the text
 * fields, then builds the day, month and time span through getDate and getTimeAndDuration. Every
 * row gets the same grey "Expired" status, whatever the appointment's fields hold.
 */
package com.elvofen.touchpoint.tpvisitor.activityHomeScreen.adapter

import android.content.Context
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
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.AppointmentModel
import java.text.DateFormatSymbols
import java.util.GregorianCalendar

/**
 * userList is read by position on each bind, so changes to it appear only after the adapter is
 * notified.
 */
class HistoryAdapter(private val userList: ArrayList<AppointmentModel>) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {
    /**
     * Taken from the parent view group each time a holder is created; as a lateinit it throws if
     * read before the first onCreateViewHolder.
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
        holder.bindItems(appointment, position)
    }

    // Holds the views of one appointment row
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looks up the row's views on every bind instead of keeping them in the holder. Needs
         * expected_on to hold a year-month-day date before a "T"; the date part is parsed even
         * when the time span falls back to the placeholder.
         */
        fun bindItems(adm: AppointmentModel, position: Int) {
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
            val rlStatus = itemView.findViewById<RelativeLayout>(R.id.rl_status)
            val tvAppointmentNumber = itemView.findViewById<TextView>(R.id.tv_appointment_number)
            tvHostname.text = adm.visitor_name
            tvLocationValue.text = adm.company_city
            tvCompanyValue.text = adm.company_name
            tvHostCommentValue.text = adm.einvitcomments
            // Values this short skip getTimeAndDuration, which expects a "T"-separated timestamp
            // and a duration whose first ":" field is the hour.
            if (adm.expected_on.length > 3 && adm.Duration.toString().length > 3)
                tvTimeDuration.text = getTimeAndDuration(adm.expected_on, adm.Duration.toString())
            else
                tvTimeDuration.text = "00:00 - 00:00"
            // getDate returns the short month and the day joined by "^", so after splitting, index
            // 0 is the month and index 1 is the day.
            val dateTime = getDate(adm.expected_on.split("T")[0]).split("^")
            tvAppointmentNumber.text = adm.Appointmentno
            tvDay.text = dateTime[1]
            tvMonthValue.text = dateTime[0]
            // Both status views carry the adapter position; re-binding a recycled row overwrites
            // them.
            rlStatus.tag = position
            viewStatus.tag = position
            // All four status properties are set on every bind, so a recycled row never keeps
            // styling from an earlier item.
            viewStatus.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.light_grey))
            tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.White))
            tvStatus.text = "Expired"
            ivStatusIcon.setImageResource(R.drawable.ic_calendar_icon)
            rlStatus.setBackgroundResource(R.drawable.grey_status_bg)
        }

        /**
         * Splits the date on "-" and uses the month number to index the default locale's full
         * month names, keeping the first three characters. For parts year, 07 and 05 it returns
         * July's name cut to three letters joined with "^05"; the day keeps its leading zero.
         * Non-numeric parts throw NumberFormatException, and a month outside 1..12 throws an index
         * error.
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
            return shortMonth + "^" + arr[2]
        }

        /**
         * Start is the first five characters (HH:mm) of the time after "T". End is the start hour
         * plus the duration's leading field, minus 24 when above 23, followed by ":00". For
         * example, time 22:30:00 and duration 03:00:00 sum to 25, wrapped to 1, giving "22:30 -
         * 1:00"; minutes from either input never reach the end value.
         */
        fun getTimeAndDuration(expDate: String, duration: String): String {
            val arr = expDate.split("T")
            val actualTime = arr[1]
            val timeWiseSplit = actualTime.substring(0, 5).split(":")
            val durationWiseSplit = duration.split(":")
            var totalTime: String = (timeWiseSplit[0].toInt() + durationWiseSplit[0].toInt()).toString()
            Log.e("test", actualTime.substring(0, 5) + "--" + timeWiseSplit + "--"+durationWiseSplit+"---"+totalTime)
            totalTime = if (totalTime.toInt() > 23)
                (totalTime.toInt() - 24).toString()
            else
                totalTime
            return actualTime.substring(0, 5) + " - " + totalTime + ":00"
        }

    }

}
