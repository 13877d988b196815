/*
 * Drives the registration and OTP screens under Robolectric against the portal at base, which is
 * set up before each test, and checks their effects from outside. Each flow is judged three ways:
 * the portal paths the app requested, read back in order from the "url" log tag; the values left
 * in the app's SharedPreferences; and the next activity the screen started. Helpers fill and
 * submit the registration form and type codes. Some tests call the activities' Volley callbacks
 * directly to feed them answers the portal would not give.
 */
package com.elvofen.touchpoint.tpvisitor

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.DashBoardActivity
import com.elvofen.touchpoint.tpvisitor.activityOtpScreen.OTPActivity
import com.elvofen.touchpoint.tpvisitor.activityRegisterScreen.RegistrationActivity
import com.elvofen.touchpoint.tpvisitor.constants.Constants
import com.elvofen.touchpoint.tpvisitor.constants.SPHelper
import com.elvofen.touchpoint.tpvisitor.constants.WebServices
import com.elvofen.touchpoint.tpvisitor.networking.classes.GetVolleyDataRequest
import com.elvofen.touchpoint.tpvisitor.networking.interfaces.VolleyRespondsListener
import com.elvofen.touchpoint.tpvisitor.utils.SP
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import cn.pedant.SweetAlert.R as SweetR

/** J2 (register a visitor) and J3 (verify the OTP), with the error paths they rest on. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Opens the same "tpvisitor" preferences file as the app's SP class, so the tests read exactly
     * what the screens stored.
     */
    private val sp = SP(RuntimeEnvironment.getApplication())
    private val base get() = Portal.server.baseUrl()

    @Before
    fun portal() = Portal.pointAppAtIt()

    /** The portal requests the app has sent so far (the Volley classes log each URL), relative to the portal. */
    private fun requests() = ShadowLog.getLogsForTag("url").map { it.msg.removePrefix("url").removePrefix(base) }

    /**
     * Counts logged empty answers; the unknown-company test waits on this because that answer
     * changes nothing visible on screen.
     */
    private fun emptyConfigAnswers() = ShadowLog.getLogsForTag("response").count { it.msg == "response []" }

    /** The registration screen from the app's start. */
    private fun registrationScreen(): RegistrationActivity = startApp<RegistrationActivity>().also { reg ->
        while (shadowOf(reg).nextStartedActivity != null) Unit // forget the splash's permission request
    }

    /**
     * Values pair with fields in order, and fields beyond the last value keep their text, so four
     * values leave the company code at its prefilled "ABB".
     */
    private fun fill(reg: Activity, vararg values: String) =
        listOf(R.id.et_first_name, R.id.et_last_name, R.id.et_email, R.id.et_phone, R.id.et_company_code)
            .zip(values).forEach { (id, v) -> reg.findViewById<EditText>(id).setText(v) }

    private fun submit(reg: RegistrationActivity): OTPActivity {
        reg.findViewById<View>(R.id.fab_register).performClick()
        // peek leaves the started intent queued for follow to take; the wait lasts until the
        // screen has asked to open OTPActivity.
        waitUntil { shadowOf(reg).peekNextStartedActivity()?.component?.className == OTPActivity::class.java.name }
        return follow(reg)
    }

    private fun register(phone: String, company: String = "ABB"): OTPActivity =
        registrationScreen().let { fill(it, "Ann", "Lee", "ann.lee@example.com", phone, company); submit(it) }

    private fun enterCode(otp: OTPActivity, code: String) {
        otp.findViewById<EditText>(R.id.pinView).setText(code)
        otp.findViewById<View>(R.id.submit_button).performClick()
    }

    /**
     * Null when there is no dialog or when it has no content text view.
     */
    private fun content(dialog: Dialog?) = dialog?.findViewById<TextView>(SweetR.id.content_text)?.text?.toString()

    @Test
    fun registersVisitorWithPhotoAndOpensOtp() {
        val reg = registrationScreen()
        assertEquals("ABB", reg.findViewById<EditText>(R.id.et_company_code).text.toString())
        reg.findViewById<View>(R.id.profile_image).performClick()
        val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // No Uri is set in the answer, so ImagePicker takes the camera path and reads the "data"
        // extra.
        shadowOf(reg).receiveResult(shadowOf(reg).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("data", photo))
        // The same instance, so the bitmap is shown without being copied or scaled.
        assertSame(photo, (reg.findViewById<ImageView>(R.id.profile_image).drawable as BitmapDrawable).bitmap)
        fill(reg, "Ann", "Lee", "ann.lee@example.com", "9876511101")

        val otp = submit(reg)

        // Order matters: authenticate, company config, authenticate again, country code, then
        // register.
        assertEquals(listOf("authenticate", "Config_settings?company_id=ABB", "authenticate",
            "tenantdomain/GetHostCountrycode?Company_ID=ABB&id=1", "register"), requests())
        assertEquals(listOf("Ann Lee", "ann.lee@example.com", "9876511101", "ABB", "+91", base),
            listOf(SPHelper.SP_REG_USER_FULLNAME, SPHelper.SP_REG_USER_EMAIL, SPHelper.SP_REG_USER_PHONE,
                SPHelper.SP_REG_USER_COMPANY_CODE, SPHelper.SP_REG_USER_COUNTRY_CODE, SPHelper.SP_SERVICE_URL).map(sp::getString))
        assertTrue(sp.getString(SPHelper.SP_REG_USER_ID).toInt() > 0)
        // The code is kept under the country code joined to the phone with no separator, +91
        // followed by the ten digits.
        assertNotNull(Portal.server.lastCode("+919876511101"))
        assertTrue(reg.isFinishing)
        assertTrue(otp is OTPActivity)
    }

    @Test
    fun registrationChecksFieldsInOrderAndSendsNothingUntilAllPass() {
        val reg = registrationScreen()
        val sent = requests()
        val fields = listOf(R.id.et_first_name, R.id.et_last_name, R.id.et_email, R.id.et_phone, R.id.et_company_code)
            .map { reg.findViewById<EditText>(it) }
        // Each case gives the field values and the one field index expected to carry an error. A
        // blank first name with no last name fails at 0, while an empty first name with a last
        // name set passes the name check and fails at the email.
        listOf(
            listOf(" ", "", "", "", "ABB") to (0 to Constants.err_name),
            listOf("", "Lee", "", "", "ABB") to (2 to Constants.err_email),
            listOf("", "Lee", "ann@", "", "ABB") to (2 to Constants.err_email_valid),
            listOf("", "Lee", "ann@lee.example", "", "ABB") to (3 to Constants.err_phone),
            listOf("", "Lee", "ann@lee.example", "98765", "ABB") to (3 to Constants.err_phone_valid),
            listOf("", "Lee", "ann@lee.example", "9876511102", " ") to (4 to Constants.err_company),
        ).forEach { (values, expected) ->
            fields.forEach { it.error = null }
            fill(reg, *values.toTypedArray())
            reg.findViewById<View>(R.id.fab_register).performClick()
            // Every field but the expected one must have no error, so only the first failing check
            // shows.
            assertEquals(fields.indices.map { if (it == expected.first) expected.second else null },
                fields.map { it.error?.toString() })
        }
        // Runs any posted work so a request sent late would already be logged before the
        // comparison.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(sent, requests())
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        assertNull(shadowOf(reg).nextStartedActivity)
    }

    @Test
    fun chainStopsWhenConfigSettingsKnowsNoCompany() {
        // opening the screen sends nothing
        val reg = registrationScreen()
        idle()
        assertEquals(listOf<String>(), requests())
        assertNull(ShadowToast.getTextOfLatestToast())

        fill(reg, "Ann", "Lee", "ann.lee@example.com", "9876511103", "NOPE")
        reg.findViewById<View>(R.id.fab_register).performClick()
        waitUntil { emptyConfigAnswers() == 1 }
        idle()

        // The progress dialog must be gone even though the chain stopped early.
        assertFalse(reg.pDialog.isShowing)
        assertEquals(listOf("authenticate", "Config_settings?company_id=NOPE"), requests())
        // Nothing from the chain is stored when the company is unknown.
        assertEquals(listOf("", ""), listOf(SPHelper.SP_REG_USER_ID, SPHelper.SP_SERVICE_URL).map(sp::getString))
        assertNull(shadowOf(reg).nextStartedActivity)
        assertNull(Portal.server.lastCode("9876511103"))
    }

    @Test
    fun tenantServiceUrlCarriesTheRestOfTheChainAndIsStored() {
        register("7700911104", "GLOBEX")
        // The config answer for GLOBEX moves every later request under globex/, and that base is
        // what gets stored as the service URL.
        assertEquals(listOf("authenticate", "Config_settings?company_id=GLOBEX", "globex/authenticate",
            "globex/tenantdomain/GetHostCountrycode?Company_ID=GLOBEX&id=1", "globex/register"), requests())
        assertEquals(base + "globex/", sp.getString(SPHelper.SP_SERVICE_URL))
        assertEquals("+44", sp.getString(SPHelper.SP_REG_USER_COUNTRY_CODE))
        assertNotNull(Portal.server.lastCode("+447700911104"))
    }

    @Test
    fun answersThatEndTheChainCloseTheDialogAndOpenNothing() {
        val reg = registrationScreen()
        fill(reg, "Ann", "Lee", "ann.lee@example.com", "9876511107")
        // no country code for the company; a register answer that reports a failure
        listOf<RegistrationActivity.() -> Unit>(
            { onSuccess("""[{"countrycode":""}]""", WebServices.IDENTIFY_COUNTRYCODE) },
            { onSuccessJson(JSONObject("""{"Exception":"Mobile number already registered"}"""), WebServices.IDENTIFY_REGISTER) },
        ).forEach { answer ->
            reg.showProgrssDialog("Loading...")
            reg.answer()
            idle()
            assertFalse(reg.pDialog.isShowing)
        }
        // Neither answer may store a user id or open the next screen.
        assertEquals("", sp.getString(SPHelper.SP_REG_USER_ID))
        assertNull(shadowOf(reg).nextStartedActivity)

        // offline, a submit toasts and leaves no dialog up
        offline {
            reg.findViewById<View>(R.id.fab_register).performClick()
            idle()
            assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast())
            assertFalse(reg.pDialog.isShowing)
        }
    }

    @Test
    fun portalRefusesABadToken() {
        var failure: Pair<Int, String?>? = null
        // The type string only tags the answer; what counts is that a bad token ends in onFailure
        // with 401.
        GetVolleyDataRequest(RuntimeEnvironment.getApplication(), object : VolleyRespondsListener {
            override fun onSuccess(result: String?, type: String?) = error("answered: $result")
            override fun onFailure(responseCode: Int, responseMessage: String?) { failure = responseCode to responseMessage }
        }, "CONFIG_SETTINGS", base + "Config_settings?company_id=ABB", "not-a-token")
        waitUntil { failure != null }
        assertEquals(401, failure!!.first)
    }

    @Test
    fun rightCodeVerifiesAndOpensDashboard() {
        val otp = register("9876511105")
        enterCode(otp, Portal.server.lastCode("+919876511105")!!)
        waitUntil { shadowOf(otp).peekNextStartedActivity() != null }
        assertEquals(DashBoardActivity::class.java.name, shadowOf(otp).nextStartedActivity.component!!.className)
        assertTrue(sp.getBoolean(SPHelper.SP_OTP_VERIFIED))
        assertEquals("OTP verified.", content(ShadowDialog.getLatestDialog()))
    }

    @Test
    fun unreadableAuthAnswerClosesTheOtpDialog() {
        // A user id is stored before the app starts, and the start is expected to open
        // OTPActivity.
        sp.putString(SPHelper.SP_REG_USER_ID, "7")
        val otp: OTPActivity = startApp()
        otp.showProgrssDialog("Loading...")
        // An HTML page instead of JSON must still close the dialog.
        otp.onSuccess("<html>Sign in to the network</html>", WebServices.IDENTIFY_AUTH)
        idle()
        assertFalse(otp.pDialog.isShowing)
    }

    @Test
    fun otpRejectsEmptyShortAndWrongCodes() {
        val otp = register("9876511106")
        // An empty code and a five-digit code are refused on the device, each with its own toast.
        enterCode(otp, "")
        assertEquals(Constants.err_otp, ShadowToast.getTextOfLatestToast())
        enterCode(otp, "12345")
        assertEquals(Constants.err_otp_valid, ShadowToast.getTextOfLatestToast())

        // Adds one to each digit modulo 10, so 1290 becomes 2301; the code keeps its length and
        // differs in every place.
        val wrong = Portal.server.lastCode("+919876511106")!!.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        enterCode(otp, wrong)
        waitUntil { content(ShadowDialog.getLatestDialog()) == "Please enter the correct code." }
        // A wrong code clears the pin field and leaves the user unverified and on this screen.
        assertEquals("", otp.findViewById<EditText>(R.id.pinView).text.toString())
        assertFalse(sp.getBoolean(SPHelper.SP_OTP_VERIFIED))
        assertNull(shadowOf(otp).nextStartedActivity)
    }
}
