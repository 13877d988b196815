/*
 * Runs visitor registration: it checks the form, then makes a chain of network calls in which each
 * reply handler starts the next request, and on success it saves the details and opens the OTP
 * screen. The order is: basic auth, then tenant config settings, then a second basic auth against
 * the possibly replaced base URL, then the host country code, then the registration POST. Every
 * request names this activity as its listener and carries an identifier, and onSuccess or
 * onSuccessJson uses that identifier to pick the parser. Progress is kept in fields shared across
 * the chain: the form values, auth_code, base_url, the country code and the registration id. The
 * progress dialog shown at the start is closed on failure, when there is no network, when a parser
 * throws, when the chain stops, or when the OTP screen opens.
 */
package com.elvofen.touchpoint.tpvisitor.activityRegisterScreen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import cn.pedant.SweetAlert.SweetAlertDialog

import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.activityAppointmentDetails.ConfigSettingsModel
import com.elvofen.touchpoint.tpvisitor.activityOtpScreen.OTPActivity
import com.elvofen.touchpoint.tpvisitor.constants.Constants
import com.elvofen.touchpoint.tpvisitor.constants.Constants.err_company
import com.elvofen.touchpoint.tpvisitor.constants.Constants.err_email
import com.elvofen.touchpoint.tpvisitor.constants.Constants.err_email_valid
import com.elvofen.touchpoint.tpvisitor.constants.Constants.err_name
import com.elvofen.touchpoint.tpvisitor.constants.Constants.err_phone
import com.elvofen.touchpoint.tpvisitor.constants.Constants.err_phone_valid
import com.elvofen.touchpoint.tpvisitor.constants.SPHelper
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.BASE_URL
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.END_POINT_GET_AUTHENTICATE
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.END_POINT_GET_CONFIG_SETINGS
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.END_POINT_POST_REGISTRATION
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.IDENTIFY_AUTH
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.IDENTIFY_AUTH_SECONDARY
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.IDENTIFY_CONFIG_SETTINGS
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.IDENTIFY_COUNTRYCODE
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.IDENTIFY_REGISTER
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.REQUEST_PARAMETER_APP_TYPE
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.REQUEST_PARAMETER_COMPANY_ID
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.REQUEST_PARAMETER_DEPARTMENT
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.REQUEST_PARAMETER_EMAIL
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.REQUEST_PARAMETER_MOBILE
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.REQUEST_PARAMETER_NAME
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.REQUEST_PARAMETER_PHOTO
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.RESPONSE_PARAMETER_AUTH_CODE
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.RESPONSE_PARAMETER_COUNTRY_CODE
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.RESPONSE_PARAMETER_REGISTRATION_ID
import com.elvofen.touchpoint.tpvisitor.constants.WebServices.RESPONSE_PARAMETER_RESULT
import com.elvofen.touchpoint.tpvisitor.networking.classes.GetVolleyDataRequest
import com.elvofen.touchpoint.tpvisitor.networking.classes.GetVolleyRequest
import com.elvofen.touchpoint.tpvisitor.networking.classes.PostVolleyJsonRequest
import com.elvofen.touchpoint.tpvisitor.networking.interfaces.VolleyJsonRespondsListener
import com.elvofen.touchpoint.tpvisitor.networking.interfaces.VolleyRespondsListener
import com.elvofen.touchpoint.tpvisitor.utils.EditTextValidation.getTextFromObjects
import com.elvofen.touchpoint.tpvisitor.utils.EditTextValidation.isValidEmail
import com.elvofen.touchpoint.tpvisitor.utils.EditTextValidation.isValidMobile
import com.elvofen.touchpoint.tpvisitor.utils.EditTextValidation.validateObjectValues
import com.elvofen.touchpoint.tpvisitor.utils.ImagePicker.convert
import com.elvofen.touchpoint.tpvisitor.utils.ImagePicker.getImageFromResult
import com.elvofen.touchpoint.tpvisitor.utils.ImagePicker.getPickImageIntent
import com.elvofen.touchpoint.tpvisitor.utils.NetworkUtil.isNetworkAvailable
import com.elvofen.touchpoint.tpvisitor.utils.SP
import com.elvofen.touchpoint.tpvisitor.utils.UiUtil

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Plain string replies reach onSuccess and onFailure, and JSON replies reach onSuccessJson and
 * onFailureJson. Clicks are routed through onClick.
 */
class RegistrationActivity : AppCompatActivity(),VolleyJsonRespondsListener,
    VolleyRespondsListener ,View.OnClickListener{

    val TAG = "REGISTER_TEST"
    /**
     * Request code for the image picker. onActivityResult only handles results that carry this
     * code.
     */
    private val PICK_IMAGE_ID = 234
    lateinit var sp: SP
    lateinit var mInitView: RegisterViewBind
    lateinit var pDialog: SweetAlertDialog
    /**
     * Starts as BASE_URL and is replaced in parseConfigSettings when the tenant config gives a
     * service URL. Every request built after that step uses the new value, and
     * sharedPrefRegDetails saves it.
     */
    var base_url = BASE_URL

    /**
     * Set by each auth reply; the second reply overwrites the first. It is passed to the config,
     * country-code and registration requests.
     */
    var auth_code = ""
    var rCountry_code = ""
    /**
     * The form values from vFullName to vCompanyCode are captured in validation and read later, in
     * the requests and in sharedPrefRegDetails.
     */
    var vFullName = ""
    var vEmail = ""
    var vPhone = ""
    var vCompanyCode = ""
    /**
     * Filled in onActivityResult. It stays empty when no image was picked, so the registration
     * then sends an empty photo.
     */
    var vAvatarBaseString = ""
    var rRegistrationId = ""
    /**
     * Kept in a field so that onDestroy can unregister the same instance that onCreate registered.
     */
    private val referrerReceiver = InstallReferrerReceiver()

    override fun onClick(v: View) {

        // Only the id fab_register starts validation. A click from a view with any other id does
        // nothing.
        when(v.id){
            R.id.fab_register->{
            validation(mInitView)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(
            R.layout.activity_registration,
            null,
            false
        )
        setContentView(view)
        mInitView=RegisterViewBind(view)

        // The submit view sends its clicks to onClick.
        mInitView.mSubmitNext.setOnClickListener(this)
        //darken status bar
        UiUtil.darkenStatusBar(this, R.color.orangeToolbar)
        sp = SP(this)

        pDialog = SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
        // The company code field is pre-filled. A referrer broadcast received later, handled by
        // InstallReferrerReceiver, overwrites it.
        mInitView.mCompanyCode.setText("ABB")
        // A referrer broadcast while this screen lives fills the company code.
        val referrerFilter = IntentFilter("com.android.vending.INSTALL_REFERRER")
        // From API 26 the overload that takes a flag is used, and it marks the receiver as
        // exported so that broadcasts from outside the app can reach it. Older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) registerReceiver(referrerReceiver, referrerFilter, RECEIVER_EXPORTED)
        else registerReceiver(referrerReceiver, referrerFilter)
        // Replaces the process-wide VM policy with one built with no checks enabled.
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .build()
        )
    }

    override fun onDestroy() {
        unregisterReceiver(referrerReceiver)
        super.onDestroy()
    }

    // moving to next screen.........
    fun moveToOTPScreen() {
        val intent = Intent(this, OTPActivity::class.java)
        // Both flags are added to the intent. The finish call below removes this screen, so
        // pressing Back does not return to the form.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.finish()
        startActivity(intent)
        this.overridePendingTransition(R.anim.in_from_right_swap, R.anim.out_to_left_swap);
        // The dialog is closed after the next screen starts, so it stays visible through the
        // transition.
        if(pDialog.isShowing){
            pDialog.dismiss()
        }
    }

    //validation checking.......

    private fun validation(initview: RegisterViewBind) {
        // First and last names are joined with a space, e.g. "Ann" + "Lee" gives "Ann Lee".
        // The name check passes if either field has text, and a failure is shown on the first-name
        // field.
        vFullName=(getTextFromObjects(initview.mFirstName)+" "+getTextFromObjects(initview.mLastName)).trim()
        vEmail=getTextFromObjects(initview.mEmail)
        vPhone=getTextFromObjects(initview.mPhone)
        vCompanyCode=getTextFromObjects(initview.mCompanyCode)
        // The checks run in this order, and only the first failing one sets an error. For example,
        // an empty email with a bad phone number shows only the email error.
        when{
            !validateObjectValues(vFullName) -> initview.mFirstName.error=err_name
            !validateObjectValues(vEmail)-> initview.mEmail.error=err_email
            !isValidEmail(vEmail)-> initview.mEmail.error=err_email_valid
            !validateObjectValues(vPhone)-> initview.mPhone.error=err_phone
            !isValidMobile(vPhone) -> initview.mPhone.error=err_phone_valid
            !validateObjectValues(vCompanyCode)-> initview.mCompanyCode.error=err_company
            else->{
                // The dialog is not cancelable. In this class it closes in moveToOTPScreen, in a
                // failure callback or where the chain stops.
                showProgrssDialog("Loading...")
                // Every later step is started by the reply to the step before it, so this call
                // starts the whole chain.
                basicAuth()
            }
        }
    }
    // Image pick option
    fun onPickImage(view: View) {
        // Click on image button
        startActivityForResult(getPickImageIntent(this), PICK_IMAGE_ID)
    }

    //saved shared preference........

    private fun sharedPrefRegDetails() {
        // The details are saved before the screen changes, so the OTP screen can read them. The
        // service URL saved here is the one chosen from the config.
        sp.putString(SPHelper.SP_REG_USER_COMPANY_CODE, vCompanyCode)
        sp.putString(SPHelper.SP_REG_USER_FULLNAME, vFullName)
        sp.putString(SPHelper.SP_REG_USER_EMAIL, vEmail)
        sp.putString(SPHelper.SP_REG_USER_PHONE, vPhone)
        sp.putString(SPHelper.SP_REG_USER_COUNTRY_CODE, rCountry_code)
        sp.putString(SPHelper.SP_REG_USER_ID, rRegistrationId)
        sp.putString(SPHelper.SP_SERVICE_URL,base_url)
        // The flag is set only after a registration response that contains a result.
        Constants.isRegistered=  true
        moveToOTPScreen()
    }

    //getting basic auth......
    private fun basicAuth(){
        // The reply comes back to onSuccess tagged IDENTIFY_AUTH and is routed to parseBasicAuth.
        // If there is no network, the dialog is closed and the chain stops with a toast.
        val url = base_url+END_POINT_GET_AUTHENTICATE
            if(isNetworkAvailable(this)){
                try{
                    GetVolleyRequest(
                        this@RegistrationActivity,
                        this@RegistrationActivity,IDENTIFY_AUTH,url)
                }catch (e: Exception){
                    e.printStackTrace()
                }
        }else{
                if(pDialog.isShowing) pDialog.dismiss()
                Toast.makeText(
                    this,
                    "No Internet Connection",
                    Toast.LENGTH_LONG
                ).show()
            }
    }

    // secondary call
    private fun basicAuthSecondary(){
        // Uses the same endpoint as basicAuth, but base_url may now be the tenant's service URL.
        // The IDENTIFY_AUTH_SECONDARY tag sends the reply to parseBasicAuthSecondary, which
        // continues to the country code.
        val url = base_url+END_POINT_GET_AUTHENTICATE
            if(isNetworkAvailable(this)){
                try{
                    GetVolleyRequest(
                        this@RegistrationActivity,
                        this@RegistrationActivity,IDENTIFY_AUTH_SECONDARY,url)
                }catch (e: Exception){
                    e.printStackTrace()
                }
        }else{
                if(pDialog.isShowing) pDialog.dismiss()
                Toast.makeText(
                    this,
                    "No Internet Connection",
                    Toast.LENGTH_LONG
                ).show()
            }
    }

    private fun getConfigSettings(){
        // The company code is added to the query as typed. For example, a code of "ABB" adds
        // "?company_id=ABB". The request carries the auth_code from the first auth step.
        val url = base_url +END_POINT_GET_CONFIG_SETINGS +"?company_id="+vCompanyCode

            if(isNetworkAvailable(this)){
                try{
                    GetVolleyDataRequest(
                        this@RegistrationActivity,
                        this@RegistrationActivity,IDENTIFY_CONFIG_SETTINGS,url,auth_code)
                }catch (e: Exception){
                    e.printStackTrace()
                }
        }else{
                if(pDialog.isShowing) pDialog.dismiss()
                Toast.makeText(
                    this,
                    "No Internet Connection",
                    Toast.LENGTH_LONG
                ).show()
            }
    }


    // getting country API.........
    private fun getCountryCode(){
        // The path and the id=1 parameter are written here and joined to base_url, which may be
        // the tenant URL chosen from the config.
        val url = base_url+"tenantdomain/GetHostCountrycode?Company_ID="+ vCompanyCode+"&id=1"
            if(isNetworkAvailable(this)){
                try{
                    GetVolleyDataRequest(
                        this@RegistrationActivity,
                        this@RegistrationActivity,
                        IDENTIFY_COUNTRYCODE,url,auth_code)
                }catch (e: Exception){
                    e.printStackTrace()
                }
        }else{
                if(pDialog.isShowing) pDialog.dismiss()
                Toast.makeText(
                    this,
                    "No Internet Connection",
                    Toast.LENGTH_LONG
                ).show()
            }
    }

    //registration API..........
    @Throws(JSONException::class)
    private fun postRegistrationDeatils() {
        val url = base_url+END_POINT_POST_REGISTRATION
            val jsonParams: JSONObject = JSONObject().apply {
                put(REQUEST_PARAMETER_COMPANY_ID, vCompanyCode)
                put(REQUEST_PARAMETER_NAME, vFullName)
                put(REQUEST_PARAMETER_DEPARTMENT, "")
                // The country code and the phone number are joined with nothing between them. For
                // example, "91" and "9876543210" give "919876543210".
                put(REQUEST_PARAMETER_MOBILE, rCountry_code+ vPhone)
                put(REQUEST_PARAMETER_EMAIL, vEmail)
                // This is empty unless an image was picked and converted in onActivityResult.
                put(REQUEST_PARAMETER_PHOTO, vAvatarBaseString)
                put(REQUEST_PARAMETER_APP_TYPE, Constants.APP_TYPE)
            }
            Log.e(TAG, "Parameter -> $jsonParams")

            if(isNetworkAvailable(this)){
                try{
                    // The reply is a JSON object that comes back to onSuccessJson tagged
                    // IDENTIFY_REGISTER.
                    PostVolleyJsonRequest(
                        this@RegistrationActivity,
                        this@RegistrationActivity,IDENTIFY_REGISTER,url,jsonParams,auth_code)
                }catch (e: Exception){
                    e.printStackTrace()
                }
        }else{
                if(pDialog.isShowing) pDialog.dismiss()
                Toast.makeText(
                    this,
                    "No Internet Connection",
                    Toast.LENGTH_LONG
                ).show()
            }
    }

    //final call back methods.......

    @Throws(JSONException::class)
    fun parseBasicAuth(result: String?) {
        val objects = JSONObject(result)
        // optString gives an empty string when the key is missing, and the chain still goes on to
        // the config request.
        auth_code   =objects.optString(RESPONSE_PARAMETER_AUTH_CODE)
        getConfigSettings()
    }

    @Throws(JSONException::class)
    fun parseBasicAuthSecondary(result: String?) {
        // The new code replaces the one from the first auth and is used for the country-code and
        // registration requests.
        val objects = JSONObject(result)
        auth_code   =objects.optString(RESPONSE_PARAMETER_AUTH_CODE)
        getCountryCode()
    }

    @Throws(JSONException::class)
    fun parseConfigSettings(result: String?) {
        // Only the first element of the array is read. An empty array or a reply that is not an
        // array throws, and onSuccess then closes the dialog.
        val jsonObject = JSONArray(result).getJSONObject(0)
        var configSettingsModel = ConfigSettingsModel(
            jsonObject.optBoolean("Approval_required"),
            jsonObject.optBoolean("BackSideIdProof"),
            jsonObject.optBoolean("ChecklistRequired"),
            jsonObject.optString("CountryCode"),
            jsonObject.optBoolean("Data_Field_Required"),
            jsonObject.optString("Data_Label"),

            jsonObject.optString("DropdownValue"),
            jsonObject.optBoolean("DurationMandatory"),
            jsonObject.optBoolean("Einvite"),
            jsonObject.optString("EnableAddress"),
            jsonObject.optString("Field_Type"),
            jsonObject.optBoolean("GroupVisitor"),
            jsonObject.optBoolean("InternationalMobileNo"),

            jsonObject.optString("InternationalMobileNoMimLength"),
            jsonObject.optString("InternationalMobileNoMaxLength"),
            jsonObject.optBoolean("MeetingRoom"),
            jsonObject.optString("MeetingRoomList"),
            jsonObject.optBoolean("NameasPerIdProof"),
            jsonObject.optString("ServiceUrl"),
            jsonObject.optString("TenantImage"),
            jsonObject.optBoolean("VisitorApp"),
            jsonObject.optBoolean("Visitor_Asset"),
            jsonObject.optBoolean("Visitor_Assetmandatory"),
            jsonObject.optString("access_area"),
            jsonObject.optString("company_code"),
            jsonObject.optString("default_area"),
            jsonObject.optInt("id"),
            jsonObject.optString("location"),
            jsonObject.optBoolean("service_Appointment_required")
        )

        // use the tenant's service url when one is configured
        if(configSettingsModel.serviceUrl==""){
            base_url=BASE_URL
        }else{
            base_url=configSettingsModel.serviceUrl
        }

        // The second auth runs only after base_url has been chosen, so it uses the tenant URL when
        // one is set.
        basicAuthSecondary()
    }

    @Throws(JSONException::class)
    fun parseCountryCode(result: String?) {
        val jsonObject = JSONArray(result).getJSONObject(0)
        rCountry_code = jsonObject.optString(RESPONSE_PARAMETER_COUNTRY_CODE)
        Log.e("test", rCountry_code)
        // An empty country code ends the chain without a message; the dialog is only closed. The
        // form can be submitted again.
        if (rCountry_code != "") {
            postRegistrationDeatils()
        } else if(pDialog.isShowing){
            pDialog.dismiss()
        }
    }

    @Throws(JSONException::class)
    fun parseRegistration(result: JSONObject) {
        // Only a response with a result saves the details and moves on; any other, such as one
        // reporting an exception, ends the chain.
        if (!result.has(RESPONSE_PARAMETER_RESULT)) {
            if(pDialog.isShowing) pDialog.dismiss()
            return
        }
        // The result value is only logged. A missing registration id key gives an empty string,
        // and that empty value is saved.
        val regiResult = result.optString(RESPONSE_PARAMETER_RESULT)
        rRegistrationId = result.optString(RESPONSE_PARAMETER_REGISTRATION_ID)

        Log.e(TAG, "SUCCESS" + regiResult + "--" + rRegistrationId)
        this@RegistrationActivity.sharedPrefRegDetails()
    }

    override fun onSuccessJson(result: JSONObject, type: String?) {
        // Replies with any other identifier are ignored.
        if (type.equals(IDENTIFY_REGISTER, ignoreCase = true)) {
            try {
                 parseRegistration(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A failure only closes the dialog, which ends the chain. The response code and message are
     * not shown to the user.
     */
    override fun onFailureJson(responseCode: Int, responseMessage: String?) {
        if(pDialog.isShowing){
            pDialog.dismiss()
        }
    }

    /**
     * Dispatch is by the request identifier, compared case-insensitively. Exceptions from a parser
     * are only printed and close the dialog, so a bad response ends the chain at that step.
     */
    override fun onSuccess(result: String?, type: String?) {
        if (type.equals(IDENTIFY_COUNTRYCODE, ignoreCase = true)) {
            try {
                parseCountryCode(result)
            } catch (e: Exception) {
                e.printStackTrace()
                if(pDialog.isShowing) pDialog.dismiss()
            }


        } else if (type.equals(IDENTIFY_AUTH, ignoreCase = true)) {
            try {
                parseBasicAuth(result)
            } catch (e: Exception) {
                e.printStackTrace()
                if(pDialog.isShowing) pDialog.dismiss()
            }
        } else if (type.equals(IDENTIFY_AUTH_SECONDARY, ignoreCase = true)) {
            try {
                parseBasicAuthSecondary(result)
            } catch (e: Exception) {
                e.printStackTrace()
                if(pDialog.isShowing) pDialog.dismiss()
            }
        }  else if (type.equals(IDENTIFY_CONFIG_SETTINGS, ignoreCase = true)) {
            try {
                parseConfigSettings(result)
            } catch (e: Exception) {
                e.printStackTrace()
                if(pDialog.isShowing) pDialog.dismiss()
            }
        }
    }



    /**
     * Any failed string request, whichever step sent it, ends the chain here by closing the
     * dialog.
     */
    override fun onFailure(responseCode: Int, responseMessage: String?) {
        if(pDialog.isShowing){
            pDialog.dismiss()
        }
    }


    // Image pick option
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            PICK_IMAGE_ID-> {
                // The result of getImageFromResult is shown in the avatar view before it is
                // checked.
                val bitmap = getImageFromResult(this, resultCode, data)
                mInitView.mProfileAvatar.setImageBitmap(bitmap)
                // When validateObjectValues rejects the bitmap, the avatar string is reset to
                // empty, so an earlier picked image is not sent.
                vAvatarBaseString=if(validateObjectValues(bitmap)){
                    convert(bitmap)
                }else{
                    ""
                }

            }
        }

    }
      /**
       * An inner class, so that it can write to mInitView of the enclosing activity. It is only
       * active between onCreate and onDestroy.
       */
      inner class InstallReferrerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.e(TAG, "Inside receiver")
            if (intent.action == "com.android.vending.INSTALL_REFERRER") {
                Log.e(TAG, "referral if part executed")
                val extras = intent.extras
                // A missing extras bundle or missing referrer gives an empty string, and that
                // empty string still overwrites the company code.
                val referral = extras?.getString("referrer") ?: ""
                mInitView.mCompanyCode.setText(referral)
                Log.e(TAG, referral)
            } else {
                Log.e(TAG, "referral else part executed")
            }
        }
    }

    fun showProgrssDialog(message: String){
        // The dialog is set up again on every call, and setCancelable(false) means that only code
        // can close it.
        pDialog.progressHelper.barColor = Color.parseColor("#ef6e34")
        pDialog.progressHelper.barWidth=2
        pDialog.setTitleText(message)
        pDialog.setCancelable(false)
        pDialog.show()
    }
}
