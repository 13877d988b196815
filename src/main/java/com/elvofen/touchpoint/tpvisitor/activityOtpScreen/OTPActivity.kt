/*
 * Checks a six-digit code the user types against the server. On success it sets the verified flag
 * in shared preferences and opens the dashboard. A submit click runs validation and then two
 * chained requests: a GET for an auth code, whose string reply reaches onSuccess, then a JSON POST
 * carrying that code, whose reply reaches onSuccessJson. The listener methods tell the replies
 * apart by the type tag sent with each request. The progress dialog opened before the GET stays up
 * until the POST reply is parsed or a request fails.
 */
package com.elvofen.touchpoint.tpvisitor.activityOtpScreen

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import cn.pedant.SweetAlert.SweetAlertDialog
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.DashBoardActivity
import com.elvofen.touchpoint.tpvisitor.constants.Constants
import com.elvofen.touchpoint.tpvisitor.constants.SPHelper
import com.elvofen.touchpoint.tpvisitor.constants.WebServices
import com.elvofen.touchpoint.tpvisitor.networking.classes.GetVolleyRequest
import com.elvofen.touchpoint.tpvisitor.networking.classes.PostVolleyJsonRequest
import com.elvofen.touchpoint.tpvisitor.networking.interfaces.VolleyJsonRespondsListener
import com.elvofen.touchpoint.tpvisitor.networking.interfaces.VolleyRespondsListener
import com.elvofen.touchpoint.tpvisitor.utils.DialogHelper
import com.elvofen.touchpoint.tpvisitor.utils.EditTextValidation
import com.elvofen.touchpoint.tpvisitor.utils.NetworkUtil
import com.elvofen.touchpoint.tpvisitor.utils.SP
import com.elvofen.touchpoint.tpvisitor.utils.UiUtil
import org.json.JSONObject

class OTPActivity : AppCompatActivity(), VolleyJsonRespondsListener, VolleyRespondsListener {
    val TAG = "OTP_ACTIVITY"
    lateinit var mInitview: OtpViewBind
    lateinit var sp: SP
    lateinit var pDialog: SweetAlertDialog
    lateinit var showDialog: DialogHelper

    /**
     * Read once in onCreate from preferences. Both endpoint URLs are built by appending to it.
     */
    var base_url = ""
    var auth_code = ""
    var verificationCode: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_otp, null, false)
        setContentView(view)
        mInitview = OtpViewBind(view)
        sp = SP(this)
        pDialog = SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
        showDialog = DialogHelper()
        base_url = sp.getString(SPHelper.SP_SERVICE_URL)
        UiUtil.darkenStatusBar(this, R.color.orangeToolbar)

    }


    fun submitClick(view: View) {
        validation()
    }

    fun moveToHomePage() {
        sp.putBoolean(SPHelper.SP_OTP_VERIFIED,true)
        var i = Intent(this, DashBoardActivity::class.java)
        startActivity(i)
        overridePendingTransition(R.anim.in_from_right_swap, R.anim.out_to_left_swap)
    }

    fun validation() {
        verificationCode = EditTextValidation.getTextFromObjects(mInitview.mPinView)
        // A code that fails validateObjectValues gets err_otp. One that passes but is shorter than
        // 6 characters, for example 5 digits, gets err_otp_valid. Only a code of 6 or more
        // characters goes on to basicAuth.
        if (!EditTextValidation.validateObjectValues(verificationCode)) {
            Toast.makeText(this, Constants.err_otp, Toast.LENGTH_SHORT).show()
        } else if (verificationCode.length < 6) {
            Toast.makeText(this, Constants.err_otp_valid, Toast.LENGTH_SHORT).show()
        } else
            basicAuth()
    }

    //Sending basic authentication to server
    private fun basicAuth() {
        val END_URL = base_url + WebServices.END_POINT_GET_AUTHENTICATE
        // With no network, no request is made and the progress dialog is never shown.
        if (NetworkUtil.isNetworkAvailable(this)) {
            showProgrssDialog("Loading...")
            try {
                // The request object is not kept. Its result comes back through onSuccess or
                // onFailure, tagged IDENTIFY_AUTH.
                GetVolleyRequest(
                    this, this, WebServices.IDENTIFY_AUTH,
                    END_URL
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show()

    }

    //Verifying the mobile number
    private fun postOTPVerifyDeatils() {
        val END_POINT = base_url + WebServices.END_POINT_POST_OTP_VERIFY
        val jsonObject = JSONObject()
        jsonObject.put(WebServices.REQUEST_PARAMETER_COMPANY_ID, "EXAMPLECO")
        // The stored country code and phone number are joined with nothing between them, so "+91"
        // and "9876543210" give "+919876543210".
        jsonObject.put(WebServices.REQUEST_PARAMETER_MOBILE, sp.getString(SPHelper.SP_REG_USER_COUNTRY_CODE) + sp.getString(SPHelper.SP_REG_USER_PHONE))
        jsonObject.put(WebServices.REQUEST_PARAMETER_MOBILE_VERIFICATION_CODE, verificationCode)
        jsonObject.put(WebServices.REQUEST_PARAMETER_APP_TYPE, Constants.APP_TYPE)
        if (NetworkUtil.isNetworkAvailable(this)) {
            try {
                // This sends the auth_code that parseBasicAuth just stored. The reply comes back
                // through onSuccessJson or onFailureJson, tagged IDENTIFY_VERIFY.
                PostVolleyJsonRequest(
                    this, this, WebServices.IDENTIFY_VERIFY,
                    END_POINT, jsonObject, auth_code
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The dialog is dismissed here because basicAuth showed it before this step ran.
            pDialog.dismiss()
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show()
        }

    }

    fun parseBasicAuth(result: String?) {
        // JSONObject throws on null or non-JSON text, and the catch in onSuccess then dismisses
        // the dialog. A missing auth-code key does not stop the POST from going out.
        val resultObject = JSONObject(result)
        auth_code = resultObject.optString(WebServices.RESPONSE_PARAMETER_AUTH_CODE)
        postOTPVerifyDeatils()

    }

    fun parseOTPVerify(result: JSONObject) {
        // Dismissing first closes the dialog whatever branch follows. A reply with neither key
        // only closes it.
        pDialog.dismiss()
        if (result.has(WebServices.RESPONSE_PARAMETER_RESULT)) {
            showDialog.showSuccessMessage(this, "OTP verified.")
            moveToHomePage()


        } else if (result.has(WebServices.RESPONSE_PARAMETER_EXCEPTION)) {
            showDialog.showWarningMessage(this, "Please enter the correct code.")
            // Clears the entry and puts the cursor at the start so the user can type the code
            // again.
            mInitview.mPinView.setText("")
            mInitview.mPinView.setSelection(0)
        }

    }

    override fun onSuccessJson(result: JSONObject, type: String?) {
        // The tag is compared ignoring case, and other tags are ignored. parseOTPVerify has
        // already dismissed the dialog by the time it could throw.
        if (type.equals(WebServices.IDENTIFY_VERIFY, true)) {
            try {
                parseOTPVerify(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A failed POST only closes the dialog and shows no message.
     */
    override fun onFailureJson(responseCode: Int, responseMessage: String?) {
        pDialog.dismiss()
    }

    override fun onSuccess(result: String?, type: String?) {
        // A parse failure here means no POST is sent, so the dialog is dismissed in the catch.
        if (type.equals(WebServices.IDENTIFY_AUTH, true)) {
            try {
                parseBasicAuth(result)
            } catch (e: Exception) {
                e.printStackTrace()
                pDialog.dismiss()
            }
        }
    }

    override fun onFailure(responseCode: Int, responseMessage: String?) {
        pDialog.dismiss()
    }

    fun showProgrssDialog(message: String) {
        pDialog.progressHelper.setBarColor(Color.parseColor("#ef6e34"))
        pDialog.progressHelper.barWidth = 2
        pDialog.setTitleText(message)
        // The dialog cannot be cancelled, so it closes only through the dismiss calls in the
        // request chain.
        pDialog.setCancelable(false)
        pDialog.show()
    }
}
