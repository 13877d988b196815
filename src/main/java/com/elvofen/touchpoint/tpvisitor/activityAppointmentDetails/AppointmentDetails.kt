/*
 * Screen where the registered visitor creates a new appointment with a host or edits one passed in
 * through the intent. onCreate fills the date, time, duration and title with defaults, then
 * switches to edit mode if the intent carries an appointment. The group member list is kept as a
 * string in SP under SP_GROUP_VISITOR_DATA; it is written here and read again in onResume, so
 * changes made on the group visitor screen show up on return. Submitting runs a chain of requests,
 * each started from the previous callback: basicAuth, then parseBasicAuth (which stores authCode),
 * then verifyBlockUser, then parseBlockUser, which picks appointmentRequest or verifyAndUpdate.
 */
package com.elvofen.touchpoint.tpvisitor.activityAppointmentDetails

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import cn.pedant.SweetAlert.SweetAlertDialog

import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.activityAddGroupVisitior.AddGroupVisitor
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.AppointmentModel
import com.elvofen.touchpoint.tpvisitor.constants.Constants
import com.elvofen.touchpoint.tpvisitor.constants.IntentHelper
import com.elvofen.touchpoint.tpvisitor.constants.SPHelper
import com.elvofen.touchpoint.tpvisitor.constants.WebServices
import com.elvofen.touchpoint.tpvisitor.networking.classes.GetVolleyDataRequest
import com.elvofen.touchpoint.tpvisitor.networking.classes.GetVolleyRequest
import com.elvofen.touchpoint.tpvisitor.networking.classes.PostVolleyJsonRequest
import com.elvofen.touchpoint.tpvisitor.networking.classes.PostVolleyRequest
import com.elvofen.touchpoint.tpvisitor.networking.interfaces.VolleyJsonRespondsListener
import com.elvofen.touchpoint.tpvisitor.networking.interfaces.VolleyRespondsListener
import com.elvofen.touchpoint.tpvisitor.utils.DialogHelper
import com.elvofen.touchpoint.tpvisitor.utils.EditTextValidation
import com.elvofen.touchpoint.tpvisitor.utils.NetworkUtil
import com.elvofen.touchpoint.tpvisitor.utils.SP
import com.elvofen.touchpoint.tpvisitor.utils.UiUtil
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.mcsoft.timerangepickerdialog.RangeTimePickerDialog
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog

import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_appointment_details.*

import org.json.JSONException
import org.json.JSONObject

class AppointmentDetails : AppCompatActivity(), View.OnClickListener, VolleyRespondsListener, VolleyJsonRespondsListener, RangeTimePickerDialog.ISelectedTime {

    private val TAG = "APPOINTMENT_DETAILS"
    private var baseUrl:String = ""
    /**
     * Empty until parseBasicAuth fills it from the auth response. It is passed to every later
     * request, so those requests only run after the auth callback.
     */
    private var authCode: String = ""
    private lateinit var sp:SP
    private lateinit var pDialog:SweetAlertDialog
    private lateinit var gson: Gson
    private lateinit var showDialog: DialogHelper
    /**
     * Set only after an appointment extra was read and applied. It routes parseBlockUser to the
     * update paths and is passed to the group visitor screen.
     */
    private var updateGroupFlag : Boolean = false
    /**
     * Initialised only in edit mode, and reading it before then throws. verifyAndUpdate reads it
     * only when updateGroupFlag is true, which is set after this field is assigned.
     */
    private lateinit var updateData: AppointmentModel

    /**
     * When true in edit mode, the loaded appointment is sent again through the invite POST with
     * its id, not through the JSON update.
     */
    private var is_new:Boolean = false
    private var is_new_id:Int = 0

    private var vLocation:String = ""
    private var vCompanyName:String = ""
    /**
     * Date as year-month-day. Month and day are zero-padded from setUpView, but not when set by
     * the date picker.
     */
    private var vdate:String = ""
    /**
     * Start time as H:mm:ss. onSelectedTime writes the hour without padding.
     */
    private var vTime:String = ""
    /**
     * Duration as HH:00. It defaults to 01:00 and is rewritten by getDuration.
     */
    private var vDuration:String = ""
    private var vGroupVisitorString = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appointment_details)

        sp = SP(this)
        baseUrl = sp.getString(SPHelper.SP_SERVICE_URL)
        pDialog = SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
        showDialog = DialogHelper()
        gson = Gson()
        UiUtil.darkenStatusBar(this@AppointmentDetails,R.color.orangeToolbar)

        btn_submit.setOnClickListener(this)
        tv_time_value.setOnClickListener(this)
        tv_date_value.setOnClickListener(this)
        rl_ad_group_visitor.setOnClickListener(this)
        arrow_back_image.setOnClickListener(this)

        // setUpView must run first so that setUpdateView can overwrite its defaults with the
        // appointment's values.
        setUpView()
        val extras = intent.extras

        // Any extras at all put the screen in update mode. If the appointment extra is missing,
        // updateGroupFlag stays false, so the update path that reads updateData is never reached.
        try{
            if(extras != null){
                updateData  = intent.getParcelableExtra<AppointmentModel>(IntentHelper.IN_LATER_DATE)!!
                is_new = intent.getBooleanExtra(IntentHelper.IN_AS_NEW_REQUEST, false)
                setUpdateView(updateData)
                updateGroupFlag = true
                btn_submit.setText(getString(R.string.btnUpdate))
                Log.e(TAG,"${updateData.visitor_name}")
                is_new_id = updateData.id
                // Seeds the shared group string with this appointment's members, so onResume and
                // the group visitor screen start from them.
                sp.putString(SPHelper.SP_GROUP_VISITOR_DATA,updateData.GroupVisitors)
            }else{
                Log.e(TAG,"else-part")
                // A new appointment starts with no group members, not those an edited one seeded.
                if (savedInstanceState == null) sp.putString(SPHelper.SP_GROUP_VISITOR_DATA,"")
            }
        }catch (e:Exception){
            // a missing or invalid appointment extra is ignored
        }
    }

    /**
     * Builds one chip per member name with a user icon. Closing a chip removes only the view; the
     * SP group string is left as it was.
     */
    private fun addChipToGroup(person: String, chipGroup: ChipGroup) {
        val chip = Chip(this)
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_round_user)
        chip.text = person
        chip.chipIcon = drawable
        chip.isClickable = true
        chip.isCheckable = false
        chipGroup.addView(chip)
        chip.setOnCloseIconClickListener { chipGroup.removeView(chip) }
    }

    /**
     * Runs after onCreate and on every return to this screen. The shared group string is read
     * again and the chips are rebuilt, so members added elsewhere appear.
     */
    override fun onResume() {
        super.onResume()
        vGroupVisitorString = sp.getString(SPHelper.SP_GROUP_VISITOR_DATA)
        getShortString(vGroupVisitorString)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_submit -> {
                validation()
            }
            R.id.tv_time_value -> {
                showTimeDialog()
            }
            R.id.tv_date_value -> {
                showDateDialog()
            }
            R.id.rl_ad_group_visitor -> {
                moveToGroupVisitor()
            }
            R.id.arrow_back_image -> {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.in_from_left_swap,R.anim.out_to_right_swap)
    }

    /**
     * Defaults for a new appointment: today's date, the current time, and a one-hour duration.
     * Edit mode then overwrites them.
     */
    private fun setUpView(){
        val calendarLocal = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val daysLocal = calendarLocal.format(Date()).toString()

        val time = System.currentTimeMillis()
        val now = Date(time)
        val time_formatter = SimpleDateFormat("HH:mm:ss")
        val timeString = time_formatter.format(now)
        Log.e(TAG,timeString)

        vdate = daysLocal
        vTime = timeString
        vDuration = "01:00"

        tv_date_value.text = getDate(daysLocal)
        et_title.text = "${getString(R.string.appointmentWith)} ${sp.getString(SPHelper.SP_HOST_NAME)}"

    }

    /**
     * Fills the form from an existing appointment. expected_on is split at 'T' into a date part
     * and a time part. With no 'T', vTime keeps the current time set by setUpView, and a null
     * Duration keeps 01:00.
     */
    private fun setUpdateView(updateInfo:AppointmentModel){
        et_title.text = "${getString(R.string.appointmentWith)} ${updateInfo.visitor_name}"
        et_company_name.setText(updateInfo.company_name)
        et_location.setText(updateInfo.company_city)
        // getShortString builds the chips as a side effect and returns an empty string, so the
        // text field itself is cleared.
        et_group_visitor.setText(getShortString(updateInfo.GroupVisitors))
        val dateTimeSplit = updateInfo.expected_on.split("T")
        tv_date_value.text = getDate(dateTimeSplit[0])
        vdate = dateTimeSplit[0]
        vTime = dateTimeSplit.getOrElse(1) { vTime }
        vDuration = updateInfo.Duration ?: vDuration
    }

    /**
     * Overwrites every editable field on the loaded appointment, including visitor name, mobile
     * and email taken from the registered user. The date, time and duration come from vdate, vTime
     * and vDuration, which start as the appointment's own (see setUpdateView) until a picker changes
     * them.
     */
    @SuppressLint("SetTextI18n")
    private fun verifyAndUpdate(){
        Log.e(TAG,"Updating")

        updateData.GroupVisitors = vGroupVisitorString
        updateData.company_name = vCompanyName
        updateData.company_city = vLocation
        updateData.Duration = vDuration
        // Rebuilt in the same date-T-time shape that setUpdateView splits.
        updateData.expected_on = "${vdate}T${vTime}"
        updateData.visitor_name = sp.getString(SPHelper.SP_REG_USER_FULLNAME)
        updateData.visitor_mobile = sp.getString(SPHelper.SP_REG_USER_PHONE)
        updateData.Visitor_EmailId = sp.getString(SPHelper.SP_REG_USER_EMAIL)

        updateAppointment(updateData)

    }

    /**
     * Checks company name first and location second, and sets an error only on the first field
     * that fails. The request chain starts only when both pass.
     */
    private fun validation() {
        vCompanyName = EditTextValidation.getTextFromObjects(et_company_name)
        vLocation = EditTextValidation.getTextFromObjects(et_location)


      if(!EditTextValidation.validateObjectValues(vCompanyName)){
            et_company_name.error = Constants.err_company
        } else if (!EditTextValidation.validateObjectValues(vLocation)) {
            et_location.error = Constants.err_location
        } else {
            // Starts the request chain: auth, then the block check, then create or update. The
            // progress dialog is dismissed by whichever callback arrives; with no network nothing
            // is sent, so it is not shown.
            basicAuth()
            if (NetworkUtil.isNetworkAvailable(this)) showProgrssDialog("Loading...")
        }
    }

    private fun moveToGroupVisitor(){
        val intent = Intent(this,AddGroupVisitor::class.java)
        if(updateGroupFlag){
            intent.putExtra(IntentHelper.IN_UPDATE_GROUPVISITOR,true)
        }else{
            intent.putExtra(IntentHelper.IN_UPDATE_GROUPVISITOR,false)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_right_swap, R.anim.out_to_left_swap)
    }

    /**
     * Shows a start-to-end time range picker; the chosen range arrives in onSelectedTime. The
     * second setRadiusDialog call (10) replaces the first.
     */
    private fun showTimeDialog(){
        val rangeTimePickerDialog =  RangeTimePickerDialog()
        rangeTimePickerDialog.newInstance()
        rangeTimePickerDialog.setRadiusDialog(20) // Set radius of dialog
        rangeTimePickerDialog.setIs24HourView(false) // Indicates if the format should be 24 hours
        rangeTimePickerDialog.setValidateRange(true) // Set 'true' to validate the range limits
        rangeTimePickerDialog.setRadiusDialog(10) // Set radius of dialog

        rangeTimePickerDialog.setColorTabSelected(R.color.white)
        rangeTimePickerDialog.setColorBackgroundTimePickerHeader(R.color.dark_grey)
        rangeTimePickerDialog.setColorBackgroundHeader(R.color.orangeToolbar)
        rangeTimePickerDialog.setColorTextButton(R.color.orangeToolbar)

        val fm = this.fragmentManager
        rangeTimePickerDialog.enableMinutes(false)
        rangeTimePickerDialog.show(fm, "")

    }

    /**
     * Opens the picker on today's date. The picker's months are zero-based, so 1 is subtracted
     * here and added back in the listener.
     */
    private fun showDateDialog(){
        val calendarLocal = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val daysLocal = calendarLocal.format(Date()).toString()
        val days = daysLocal.split("-")

        val dateSetListener = DatePickerFragmentDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val mo = (month + 1).toString()
            // For example, month index 2 and day 5 give year-3-5. getDate reads each part with
            // toInt, so the missing padding does not matter.
            val pickedDate = "$year-$mo-$dayOfMonth"
            vdate = "$year-$mo-$dayOfMonth"
            tv_date_value.text = getDate(pickedDate.trim())
        }

        val dpd =  DatePickerFragmentDialog.newInstance(dateSetListener,days[0].toInt(),days[1].toInt()-1, days[2].toInt())
        // Days before the current moment cannot be picked.
        dpd.setMinDate(System.currentTimeMillis())
        dpd.setAccentColor("#ef8236")
        dpd.show(supportFragmentManager,"tag")

    }

    /**
     * Minutes are ignored and whole hours are used. For start 9 and end 11, vTime becomes 9:00:00,
     * the label reads 09:00 AM > 11:00 AM, and getDuration returns 2 and sets vDuration to 02:00.
     */
    @SuppressLint("SetTextI18n")
    override fun onSelectedTime(hourStartTime: Int, minuteStartTime: Int, hourEndTime: Int,
                                minuteEndTime: Int) {
        val getTimeStart = getTime("$hourStartTime:00")
        val getTimeEnd = getTime("$hourEndTime:00")

        val getDuration = getDuration("$hourStartTime:00","$hourEndTime:00")
        vTime = "$hourStartTime:00:00"
        tv_time_value.text = "$getTimeStart > $getTimeEnd"
        tv_time_text.text = "${getString(R.string.duration)} $getDuration ${getString(R.string.hours)}"
    }

    /**
     * Returns the whole hours between two H:mm times and also stores them in vDuration as HH:00.
     * Equal times give 0. When the end is earlier than the start, the range wraps past midnight.
     * The default SimpleDateFormat is lenient, so "24:00" parses as the next midnight. For start
     * 22 and end 2: (24 − 22) + (2 − 0) = 4, and vDuration becomes 04:00.
     */
    private fun getDuration(startTime:String,endTime:String): String{
        val format = SimpleDateFormat("HH:mm")
        val dateStart = format.parse(startTime)
        val dateEnd = format.parse(endTime)
        var difference = dateEnd.time - dateStart.time
        if(difference < 0){
            val dateMax = format.parse("24:00")
            val dateMin = format.parse("00:00")
            difference = (dateMax.time - dateStart.time) + (dateEnd.time - dateMin.time)
        }

        // Hours from the picker are 0 to 23, so difference stays under 24 hours and days is 0.
        val days = (difference / (1000*60*60*24)).toInt()
        val hours = (((difference - (1000*60*60*24*days)) / (1000*60*60))).toInt()

        vDuration = "${hours.toString().padStart(2, '0')}:00"

        return hours.toString()
    }

    /**
     * Turns a year-month-day string into a three-letter weekday, a comma, a three-letter month and
     * a two-digit year. Names come from the default locale. As a side effect it sets tv_date_text
     * to today, tomorrow, or "N days later", using getInBetweenDays.
     */
    private fun getDate(datearr: String): String{

        val days = datearr.split("-")
        val cal = GregorianCalendar.getInstance()
        // Sets year, zero-based month and day on a calendar that otherwise holds the current time.
        // Only the weekday is read from it.
        cal[days[0].toInt(), days[1].toInt() - 1] = days[2].toInt()

        val sdfDate = SimpleDateFormat("EEEE")
        val monthName = DateFormatSymbols().months[days[1].toInt() - 1]
        val dayNames = sdfDate.format(cal.time)

        // Passes day, month and year without padding; the dd MM yyyy parser accepts single digits.
        val inbetweentime = getInBetweenDays("${days[2].toInt()} ${days[1].toInt()} ${days[0]}")

        val dayname = dayNames.substring(0,3)
        val monthname = monthName.substring(0, 3)
        val year = days[0]
        val yearm = year.substring(year.length - 2)

        tv_date_text.text =
            if (inbetweentime == "0") getString(R.string.today) else{
                if(inbetweentime == "1") getString(R.string.tomorrow) else " $inbetweentime days later"
            }

        return "$dayname , $monthname $yearm"

    }

    @SuppressLint("SetTextI18n")
    private fun getShortString(groupMember: String):String{
        chipgroup.removeAllViews()
        if(groupMember != ""){
            et_group_visitor.visibility = View.INVISIBLE
            val shortNames = groupMember.split("|")
            // the part after the final '|' is skipped
            for (i in 0.until(shortNames.size - 1)) {
                val name = shortNames[i].split("^")
                addChipToGroup(name[0],chipgroup)
            }
        }else{
            et_group_visitor.visibility = View.VISIBLE
        }
        return ""

    }

    /**
     * Converts 24-hour H:mm to 12-hour time with a marker, for example 9:00 to 09:00 AM. The AM/PM
     * text follows the default locale.
     */
    private fun getTime(timeData: String): String{
        val simpleDateFormat = SimpleDateFormat("HH:mm")
        val date = simpleDateFormat.parse(timeData)
        val simpleTimeFormat = SimpleDateFormat("hh:mm a")
        return simpleTimeFormat.format(date)

    }

    /**
     * Parses today and the given day to midnight of each and converts the gap to whole days,
     * truncating. Tomorrow gives "1". If either parse fails, diff stays 0 and the caller shows
     * "today".
     */
    private fun getInBetweenDays(selectedDate:String):String{
        val calendarLocal = SimpleDateFormat(
            "dd MM yyyy",
            Locale.getDefault()
        )
        val daysLocal = calendarLocal.format(Date()).toString()
        val date: Date
        val date2: Date
        val format = SimpleDateFormat("dd MM yyyy")
        var diff : Long = 0
        try {
            date = format.parse(daysLocal)
            date2 = format.parse(selectedDate)
            diff = date2.time - date.time
            diff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return diff.toString()
    }

    // REST Service calls
    private fun basicAuth(){
        val url = "$baseUrl${WebServices.END_POINT_GET_AUTHENTICATE}"
        if (NetworkUtil.isNetworkAvailable(this)) {
            try {
                GetVolleyRequest(this, this, WebServices.IDENTIFY_AUTH, url)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Form POST that creates an appointment. Host details come from SP, visitor details from the
     * registered user, and company and location from the form. Date and time are joined with a
     * space here, not the 'T' used by the update path.
     */
    private fun appointmentRequest(){
        val url = baseUrl + WebServices.END_POINT_POST_VISITOR_INVITE
        val params= HashMap<String,String>()
        params[WebServices.REQUEST_PARAMETER_COMPANY_CODE] = sp.getString(SPHelper.SP_REG_USER_COMPANY_CODE)

        /* Host user details */
        params[WebServices.REQUEST_PARAMETER_HOST_NAME] = sp.getString(SPHelper.SP_HOST_NAME)
        params[WebServices.REQUEST_PARAMETER_HOST_MOBILE] = sp.getString(SPHelper.SP_HOST_PHONE)
        params[WebServices.REQUEST_PARAMETER_HOST_EMAIL] = sp.getString(SPHelper.SP_HOST_EMAIL)

        params[WebServices.REQUEST_PARAMETER_COMPANY_NAME] = vCompanyName
        params[WebServices.REQUEST_PARAMETER_LOCATION] = vLocation
        params[WebServices.REQUEST_PARAMETER_DURATION] = vDuration
        params[WebServices.REQUEST_PARAMETER_APPOINTMENT_TIME] = "${vdate} ${vTime}"

        /* Visitor's details */
        params[WebServices.REQUEST_PARAMETER_VISITOR_NAME] = sp.getString(SPHelper.SP_REG_USER_FULLNAME)
        params[WebServices.REQUEST_PARAMETER_VISITOR_MOBILE] = sp.getString(SPHelper.SP_REG_USER_PHONE)
        params[WebServices.REQUEST_PARAMETER_VISITOR_EMAIL] = sp.getString(SPHelper.SP_REG_USER_EMAIL)
        params[WebServices.REQUEST_PARAMETER_VISITOR_PHOTO] = ""
        params[WebServices.REQUEST_PARAMETER_MOBILE_NO_EXTEN] = sp.getString(SPHelper.SP_REG_USER_COUNTRY_CODE)

        // Read from SP again instead of vGroupVisitorString, so it carries whatever was last saved
        // there.
        params[WebServices.REQUEST_PARAMETER_GROUP_VISITOR] = sp.getString(SPHelper.SP_GROUP_VISITOR_DATA)
        params[WebServices.REQUEST_PARAMETER_APP_TYPE] = Constants.APP_TYPE

        // The id is sent only when an existing appointment is resubmitted as new.
        if(is_new){
            params[WebServices.REQUEST_PARAMETER_ID]  = is_new_id.toString()
        }

        if (NetworkUtil.isNetworkAvailable(this)) {
            try {
                PostVolleyRequest(this, this, WebServices.IDENTIFY_EINVITE, url, params, authCode)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Sends the whole model as JSON by serialising it with Gson and wrapping the result in a
     * JSONObject. The response comes back in onSuccessJson.
     */
    private fun updateAppointment(updatedInfo:AppointmentModel){
        val url = baseUrl + WebServices.END_POINT_POST_UPDATE_E_REQUEST
        val json = gson.toJson(updatedInfo)
        val jsonObject = JSONObject(json)

        if (NetworkUtil.isNetworkAvailable(this)) {
            try {
                PostVolleyJsonRequest(this, this, WebServices.IDENTIFY_UPDATE_E_REQUEST, url, jsonObject, authCode)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Asks the server whether the host has blocked this visitor. Company code, host mobile, the
     * visitor mobile with its country code in front, and the visitor email go in the query, each
     * passed through Uri.encode.
     */
    private fun verifyBlockUser(){
        val companyCode = sp.getString(SPHelper.SP_REG_USER_COMPANY_CODE)
        val hostMobile = sp.getString(SPHelper.SP_HOST_PHONE)
        val  visitorCountryCode = sp.getString(SPHelper.SP_REG_USER_COUNTRY_CODE)
        val visitorMobile = visitorCountryCode + sp.getString(SPHelper.SP_REG_USER_PHONE)
        val visitorEmail = sp.getString(SPHelper.SP_REG_USER_EMAIL)

        val url = "${baseUrl}${WebServices.END_POINT_GET_VERIFY_BLOCK_USER}?company_id=${Uri.encode(companyCode)}" +
                "&hostmobileno=${Uri.encode(hostMobile)}" +
                "&visitormobileno=${Uri.encode(visitorMobile)}" +
                "&visitoremailid=${Uri.encode(visitorEmail)}"
        Log.e(TAG,url)
        if (NetworkUtil.isNetworkAvailable(this)) {
            try {
                GetVolleyDataRequest(
                    this,
                    this,
                    WebServices.IDENTIFY_GET_VERIFY_USER,
                    url,
                    authCode
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show()
        }
    }

    // REST SERVICE OUTPUT PARSING
    @Throws(JSONException::class)
    fun parseBasicAuth(result: String?) {
        val jsonResult = JSONObject(result)
        authCode = jsonResult.optString(WebServices.RESPONSE_PARAMETER_AUTH_CODE)
        verifyBlockUser()
    }

    /**
     * Shows the success message whatever Result holds. Clearing the referrer and group data means
     * the next new appointment starts with no members.
     */
    @Throws(JSONException::class)
    fun parseRequestAppointment(result: String?) {
        val jsObj = JSONObject(result)
        val res = jsObj.optString("Result")

        sp.putString(SPHelper.SP_REFERRER_RECEIVER,"")
        sp.putString(SPHelper.SP_GROUP_VISITOR_DATA,"")

        showDialog.showSuccessMessage(this@AppointmentDetails,"Your request sent successfully")

        Log.e(TAG,res)
    }

    /**
     * Success is shown only when Result equals "Appointment created Successfully", ignoring case.
     * Any other reply is only logged.
     */
    @Throws(JSONException::class)
    fun parseUpdate(result:JSONObject) {
        val res = result.optString("Result")

        if(res.equals("Appointment created Successfully",true)){
            showDialog.showSuccessMessage(this@AppointmentDetails,"Your request updated successfully")
        }

        Log.e(TAG,res)
    }

    /**
     * A true Result stops the chain with a warning. A missing Result reads as false and the chain
     * goes on: a new appointment or an is_new resubmission goes to appointmentRequest, and an edit
     * goes to verifyAndUpdate.
     */
    @Throws(JSONException::class)
    fun parseBlockUser(result:String?) {
        val jsObj = JSONObject(result)
        val res = jsObj.optBoolean("Result")
        if(res) showDialog.showWarningMessage(this@AppointmentDetails,"You are blocked by the host")
        else{
            if(updateGroupFlag){
                if(is_new){
                    appointmentRequest()
                }else{
                    verifyAndUpdate()
                }
            }else{
                appointmentRequest()
            }
        }
    }

    // REST service callbacks
    override fun onSuccess(result: String?, type: String?) {
        pDialog.dismiss()
        when {
            type.equals(WebServices.IDENTIFY_AUTH, true) -> {
                try {
                    parseBasicAuth(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            type.equals(WebServices.IDENTIFY_EINVITE, true) -> {
                try {
                    parseRequestAppointment(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            type.equals(WebServices.IDENTIFY_GET_VERIFY_USER, true) -> {
                try {
                    parseBlockUser(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Only dismisses the dialog; no message is shown and the chain stops there.
     */
    override fun onFailure(responseCode: Int, responseMessage: String?) {
        pDialog.dismiss()
    }

    /**
     * Handles JSON responses, which here come only from the update request.
     */
    override fun onSuccessJson(result: JSONObject, type: String?) {
        pDialog.dismiss()
        when {
            type.equals(WebServices.IDENTIFY_UPDATE_E_REQUEST, true) -> {
                try {
                    parseUpdate(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onFailureJson(responseCode: Int, responseMessage: String?) {
        pDialog.dismiss()
    }

    // GENERAL METHODS
    private fun showProgrssDialog(message: String) {
        pDialog.progressHelper.barColor = Color.parseColor("#ef6e34")
        pDialog.progressHelper.barWidth = 2
        pDialog.setTitleText(message)
        pDialog.setCancelable(false)
        pDialog.show()
    }
}
