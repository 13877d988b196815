/*
 * Collects a host's name, phone and email, checks them, and hands them to AppointmentDetails
 * through SP. The fields can be filled in three ways: from an AppointmentModel in the intent
 * extras (update mode), from a referral lookup that runs only when SP holds a pending referrer, or
 * from a contact chosen in the system picker. The referral lookup is a chain of two Volley calls
 * whose responses come back through onSuccess, routed by request type. updateFlag, set in
 * onCreate, decides on Next whether the original appointment also travels in the bundle.
 */
package com.elvofen.touchpoint.tpvisitor.activityRequestScreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.activityAppointmentDetails.AppointmentDetails
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.AppointmentModel
import com.elvofen.touchpoint.tpvisitor.constants.Constants
import com.elvofen.touchpoint.tpvisitor.constants.IntentHelper
import com.elvofen.touchpoint.tpvisitor.constants.SPHelper
import com.elvofen.touchpoint.tpvisitor.constants.WebServices
import com.elvofen.touchpoint.tpvisitor.networking.classes.GetVolleyDataRequest
import com.elvofen.touchpoint.tpvisitor.networking.classes.GetVolleyRequest
import com.elvofen.touchpoint.tpvisitor.networking.interfaces.VolleyRespondsListener
import com.elvofen.touchpoint.tpvisitor.utils.EditTextValidation
import com.elvofen.touchpoint.tpvisitor.utils.NetworkUtil
import com.elvofen.touchpoint.tpvisitor.utils.SP
import com.elvofen.touchpoint.tpvisitor.utils.UiUtil
import com.crashlytics.android.Crashlytics
import io.fabric.sdk.android.Fabric
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ERequestActivity : AppCompatActivity(), VolleyRespondsListener, View.OnClickListener {

    private val tag: String = "ERQUEST_LOG"
    lateinit var mInitView: ERequestViewBind
    lateinit var sp: SP
    /**
     * Read from SP in onCreate; both request URLs are built by putting this in front of an
     * endpoint.
     */
    var base_url: String = ""
    /**
     * Empty until parseBasicAuth stores the code from the auth response; getUserInfo sends it with
     * the referral request.
     */
    var auth_code: String = ""
    /**
     * vFullName, vEmail and vPhone are overwritten on every Next tap by validation, even when a
     * check then fails.
     */
    var vFullName: String = ""
    var vEmail: String = ""
    var vPhone: String = ""
    /**
     * Assigned only when the intent carries the appointment; validation reads it only when
     * updateFlag is true, which is set after this is assigned.
     */
    private lateinit var updateData: AppointmentModel
    var updateFlag: Boolean = false
    /**
     * Sent as the Appid query parameter in getUserInfo; an empty value means no referral lookup
     * runs.
     */
    private var referrer: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = LayoutInflater.from(this).inflate(R.layout.activity_erequest, null, false)
        setContentView(rootView)
        Fabric.with(this, Crashlytics())
        sp = SP(this)
        base_url = sp.getString(SPHelper.SP_SERVICE_URL)
        // Every view lookup happens here, so this must run before the listeners below or
        // setUpdateView touch the fields.
        mInitView = ERequestViewBind(rootView)
        mInitView.btnNext.setOnClickListener(this)
        mInitView.ivBack.setOnClickListener(this)
        UiUtil.darkenStatusBar(this, R.color.orangeToolbar)

        // Starts a two-step chain: basicAuth's response sets auth_code in parseBasicAuth, which
        // then calls getUserInfo. Order matters because the referral request sends that code.
        // A pending referrer is taken and cleared here, so it is looked up once.
        referrer = sp.getString(SPHelper.SP_REFERRER_RECEIVER)
        sp.putString(SPHelper.SP_REFERRER_RECEIVER, "")
        if (referrer != "") {
            basicAuth()
        }
        val extras = intent.extras
        try {
            if (extras != null) {
                // Any extras at all lead here; if the appointment key is absent, the !! throws,
                // the catch below takes it and updateFlag stays false.
                updateData = intent.getParcelableExtra<AppointmentModel>(IntentHelper.IN_TODAY_LATER_ERQUEST_UPDATE)!!
                setUpdateView(updateData)
                // Set after setUpdateView, so the flag is true only once updateData holds a value.
                updateFlag = true
            } else {
                updateFlag = false
                Log.e(tag, "else-part")
            }
        } catch (e: Exception) {
        }
        // Tapping the right-hand drawable clears the fields and opens the contact picker
        mInitView.etHostName.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Compares the touch x with the field width minus the width of compound drawable
                // index 2, the right one; e.g. a 600 px field with a 48 px icon reacts to x >=
                // 552.
                if (event.getX() >= mInitView.etHostName.getWidth() - mInitView.etHostName.getCompoundDrawables().get(2).getBounds().width()) {
                    mInitView.etHostName.setText("")
                    mInitView.etHostEmail.setText("")
                    mInitView.etHostPhone.setText("")
                    val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                    // Request code 10 is not checked in onActivityResult, which handles any
                    // RESULT_OK.
                    startActivityForResult(intent, 10)
                    return@OnTouchListener true
                }
            }
            // Returning false lets every other touch reach the EditText for normal focus and
            // typing.
            false
        })

    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.ivBack -> onBackPressed()
            R.id.btnNext -> validation(mInitView)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so this back animation replaces the default exit transition.
        overridePendingTransition(R.anim.in_from_left_swap, R.anim.out_to_right_swap)
    }

    /**
     * The user can still edit these prefilled values before Next; the edited text is what
     * validation stores.
     */
    fun setUpdateView(updateData: AppointmentModel) {
        mInitView.etHostName.setText(updateData.visitor_name)
        mInitView.etHostEmail.setText(updateData.Visitor_EmailId)
        mInitView.etHostPhone.setText(updateData.visitor_mobile)
    }

    /**
     * Host details are handed over through SP (stored by validation), not through the intent.
     */
    fun moveToDetails() {
        val detailsIntent = Intent(this, AppointmentDetails::class.java)
        startActivity(detailsIntent)
        overridePendingTransition(R.anim.in_from_right_swap, R.anim.out_to_left_swap)
    }

    /**
     * Update mode sends the original appointment in the bundle; the host fields go through SP.
     */
    fun moveToDetailsPage(data: AppointmentModel) {
        val detailsBundle: Bundle = Bundle()
        val detailsIntent = Intent(this, AppointmentDetails::class.java)
        // The flag is true here even in update mode; AppointmentDetails gets the original
        // appointment under IN_LATER_DATE next to it.
        detailsBundle.putBoolean(IntentHelper.IN_AS_NEW_REQUEST, true)
        detailsBundle.putParcelable(IntentHelper.IN_LATER_DATE, data)
        detailsIntent.putExtras(detailsBundle)
        startActivity(detailsIntent)
        overridePendingTransition(R.anim.in_from_right_swap, R.anim.out_to_left_swap)
    }

    /**
     * Checks run in a fixed order (name present, phone present, phone format, email present, email
     * format) and stop at the first failure, setting an error only on that field; e.g. an empty
     * name with a bad email shows only the name error.
     */
    private fun validation(initview: ERequestViewBind) {
        vFullName = EditTextValidation.getTextFromObjects(initview.etHostName)
        vEmail = EditTextValidation.getTextFromObjects(initview.etHostEmail)
        vPhone = EditTextValidation.getTextFromObjects(initview.etHostPhone)
        if (!EditTextValidation.validateObjectValues(vFullName)) {
            initview.etHostName.setError(Constants.err_name)
        } else if (!EditTextValidation.validateObjectValues(vPhone)) {
            initview.etHostPhone.setError(Constants.err_phone)
        } else if (!EditTextValidation.isValidMobile(vPhone)) {
            initview.etHostPhone.setError(Constants.err_phone_valid)
        } else if (!EditTextValidation.validateObjectValues(vEmail)) {
            initview.etHostEmail.setError(Constants.err_email)
        } else if (!EditTextValidation.isValidEmail(vEmail)) {
            initview.etHostEmail.setError(Constants.err_email_valid)
        } else {
            // Written only once every check passes; both navigation paths below rely on these SP
            // values for the host.
            sp.putString(SPHelper.SP_HOST_NAME, vFullName)
            sp.putString(SPHelper.SP_HOST_EMAIL, vEmail)
            sp.putString(SPHelper.SP_HOST_PHONE, vPhone)
            if (updateFlag) {
                moveToDetailsPage(updateData)
            } else {
                moveToDetails()
            }
        }
    }

    /**
     * Fetches the auth code; the result arrives later in onSuccess with type IDENTIFY_AUTH.
     * Without a network only a toast is shown, and the referral lookup does not start.
     */
    private fun basicAuth() {
        val url = "${base_url}${WebServices.END_POINT_GET_AUTHENTICATE}"
        if (NetworkUtil.isNetworkAvailable(this)) {
            try {
                GetVolleyRequest(this, this, WebServices.IDENTIFY_AUTH, url)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Called only from parseBasicAuth, so auth_code is already set; the query combines the company
     * code stored in SP with the referrer taken in onCreate.
     */
    private fun getUserInfo() {
        val url = base_url + WebServices.END_POINT_POST_GET_REF_INFO + "?Company_ID=" + sp.getString(SPHelper.SP_REG_USER_COMPANY_CODE) +
                "&Appid=" + referrer
        Log.e("TEST", url)
        if (NetworkUtil.isNetworkAvailable(this)) {
            try {
                GetVolleyDataRequest(this, this, WebServices.IDENTIFY_GET_REF_INFO, url, auth_code)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show()
        }
    }

    @Throws(JSONException::class)
    fun parseBasicAuth(result: String?) {
        // A missing key does not stop the chain: optString returns an empty value and getUserInfo
        // still runs with it.
        val jsonObj = JSONObject(result)
        this.auth_code = jsonObj.optString(WebServices.RESPONSE_PARAMETER_AUTH_CODE)
        getUserInfo()
    }

    @Throws(JSONException::class)
    fun parseGetReferralInfo(result: String?) {
        // Expects a JSON array and uses only its first element; an empty array throws
        // JSONException, which onSuccess catches, leaving the fields as they were.
        val jsonObj = JSONArray(result)
        val jsondata = jsonObj.getJSONObject(0)
        // These keys match the AppointmentModel properties used by setUpdateView; a missing key
        // gives empty text.
        mInitView.etHostName.setText(jsondata.optString("visitor_name"))
        mInitView.etHostEmail.setText(jsondata.optString("Visitor_EmailId"))
        mInitView.etHostPhone.setText(jsondata.optString("visitor_mobile"))
    }

    /**
     * Routes by the request type given to the Volley helper, compared ignoring case; other types
     * are ignored. Parse errors are caught here, so a malformed response only prints a stack
     * trace.
     */
    override fun onSuccess(result: String?, type: String?) {
        if (type.equals(WebServices.IDENTIFY_AUTH, true)) {
            try {
                parseBasicAuth(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (type.equals(WebServices.IDENTIFY_GET_REF_INFO, true)) {
            try {
                parseGetReferralInfo(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onFailure(responseCode: Int, responseMessage: String?) {
    }

    /**
     * Reads the picked contact's id, takes name and phone only when the contact has a phone, then
     * fills the email from a separate query keyed by the same id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            val contactData = data!!.data
            val c = contentResolver.query(contactData!!, null, null, null, null)
            var id: String = ""
            if (c!!.moveToFirst()) {
                id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                val hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                // HAS_PHONE_NUMBER is read as text, so it is compared with "1"; for a contact
                // without a phone, name and phone stay empty, as the touch handler cleared them.
                if (hasPhone.equals("1", true)) {
                    val phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null)
                    phones!!.moveToFirst()
                    val cNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    // Removes every non-digit, e.g. "+91 98765-43210" becomes "919876543210",
                    // which the next step cuts to "9876543210".
                    val number = cNumber!!.replace("[^0-9]+".toRegex(), "")
                    // Keep only the last 10 digits
                    val finalNumber: String = if (number.length > 10) number.substring(number.length - 10) else number
                    val name = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
                    mInitView.etHostName.setText(name)
                    mInitView.etHostPhone.setText(finalNumber)
                    phones.close()
                }
            }
            val emails = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + id, null, null)
            // Each email row overwrites the field, so the last row the query returns is the one
            // shown.
            while (emails!!.moveToNext()) {
                val email = emails.getString(
                        emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))
                mInitView.etHostEmail.setText(email)
            }
            c.close()
            emails.close()
        } else {
            Log.e("Else", "user canceled the process")
        }
    }
}
