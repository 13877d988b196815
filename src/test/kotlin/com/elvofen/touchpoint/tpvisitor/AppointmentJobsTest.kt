/*
 * Runs the appointment flows end to end under Robolectric. A user is signed in or placed in
 * preferences, screens are opened and tapped, and each started activity is followed. Results are
 * checked on screen and in the portal's own records through appointments. Before each test,
 * appointmentSetUp points the app at the portal and installs FakeContacts under the contacts
 * authority, so a contact pick always returns one fixed person. Offline paths run inside offline,
 * and a local HttpServer that answers 502 to every path serves the portal-error case. The
 * top-level helpers at the bottom wrap portal calls, the date and contact pickers, and SweetAlert
 * dialogs.
 */
package com.elvofen.touchpoint.tpvisitor

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.android.volley.NetworkDispatcher
import com.elvofen.touchpoint.tpvisitor.activityAddGroupVisitior.AddGroupVisitor
import com.elvofen.touchpoint.tpvisitor.activityAppointmentDetails.AppointmentDetails
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.AppointmentModel
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.DashBoardActivity
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.adapter.TodayAdapter
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.fragments.LaterFragment
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.fragments.TodayFragment
import com.elvofen.touchpoint.tpvisitor.activityIdentify.Identify
import com.elvofen.touchpoint.tpvisitor.activityRequestScreen.ERequestActivity
import com.elvofen.touchpoint.tpvisitor.constants.Constants
import com.elvofen.touchpoint.tpvisitor.constants.IntentHelper
import com.elvofen.touchpoint.tpvisitor.constants.SPHelper
import com.google.android.material.chip.ChipGroup
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.time.LocalDate
import java.util.Calendar

/** J4-J8: see appointments, act on a row, request a host, book an appointment, group visitors. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AppointmentJobsTest {
    @Before
    fun setUp() = appointmentSetUp()

    @Test // J4
    fun dashboardShowsTheUsersAppointmentsByDay() {
        signIn("9876500001", "Meera Nair", "meera@example.com")
        val dash = loaded(startApp())
        val header = dash.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals(listOf("Meera Nair", "meera@example.com"),
            listOf(R.id.tv_nav_name, R.id.tv_nav_email).map { header.findViewById<TextView>(it).text.toString() })
        val today = page<TodayFragment>(dash)
        // With nothing today the empty marker shows; with rows on the later page it is hidden,
        // though as INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, today.findViewById<View>(R.id.no_events).visibility)
        assertEquals(0, rows(today).size)
        val later = page<LaterFragment>(dash)
        assertEquals(View.INVISIBLE, later.findViewById<View>(R.id.no_events).visibility)
        assertEquals(listOf(
            listOf("Ravi Kumar", "ABB India", "Bengaluru", "", "APT0501", "10:30 - 11:00", "15 Jan", "Requested"),
            listOf("Priya Sharma", "ABB India", "Bengaluru", "See you at reception", "APT0502", "14:00 - 16:00", "01 Feb", "Approved")),
            rows(later).map(::row))
        assertEquals(listOf(look("Requested", R.color.orangeLight, R.drawable.ic_requested_new),
            look("Approved", R.color.colorGreen, R.drawable.ic_approved)), rows(later).map(::look))
        // Counts live Volley NetworkDispatcher threads; opening a second dashboard must leave the
        // count unchanged, so no new request queue may be started per screen.
        fun dispatchers() = Thread.getAllStackTraces().keys.count { it is NetworkDispatcher && it.isAlive }
        val before = dispatchers()
        loaded(startApp())
        assertEquals(before, dispatchers())
    }

    @Test // J4, when the portal can't be reached or answers with an error page
    fun dashboardLetsGoOfItsLoadingDialogOfflineOrOnAPortalError() {
        signIn("9812340316", "Noor Ali", "noor@example.com")
        offline {
            startApp<DashBoardActivity>()
            assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast())
            assertFalse(ShadowDialog.getShownDialogs().any { it is SweetAlertDialog })
        }
        // Port 0 lets the system pick a free port; every path answers 502 with an HTML body.
        val errorPage = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex -> "<html><body>502 Bad Gateway</body></html>".toByteArray().let { b ->
                ex.sendResponseHeaders(502, b.size.toLong()); ex.responseBody.use { it.write(b) } } }
            start()
        }
        // Points later requests at the error server instead of the portal.
        sp().putString(SPHelper.SP_SERVICE_URL, "http://127.0.0.1:${errorPage.address.port}/")
        startApp<DashBoardActivity>()
        val loading = ShadowDialog.getLatestDialog() as SweetAlertDialog
        // The loading dialog must close on its own after the 502.
        waitUntil(5) { !loading.isShowing }
        // stop(0) closes the server without waiting for open exchanges.
        errorPage.stop(0)
    }

    @Test // J5
    fun todayRowOpensIdentifyDetailsOrRequestByStatus() {
        val id = signIn("9812340315", "Omar Haddad", "omar@example.com")
        // Invites this user for tomorrow at 10:00, so appointments returns that invite as its
        // first entry.
        invite("9812340315", "${LocalDate.now().plusDays(1)} 10:00", "Prog Host")
        val own = Gson().fromJson(appointments(id)[0], AppointmentModel::class.java)
        val host = host()
        // Three rows that differ only in the fields copied here; the taps below expect them to
        // open Identify, AppointmentDetails and ERequestActivity in turn.
        val (plain, edit, inProgress) = bind(TodayAdapter(arrayListOf(seed(), seed().copy(einvite = 0, downloaded = false),
            own.copy(user_id = -1, downloaded = false, visitor_mobile = "9000000602", Visitor_EmailId = "prog@example.com"))), host)
        plain.findViewById<View>(R.id.rl_row_body).performClick()
        val identify: Identify = follow(host)
        assertTrue(texts(identify.window.decorView).containsAll(listOf("Appointment", "Ravi Kumar APT0501")))
        edit.findViewById<View>(R.id.rl_status).performClick()
        val details: AppointmentDetails = follow(host)
        assertEquals(listOf("Appointment with Ravi Kumar", "ABB India", "Bengaluru", "Update"),
            listOf(R.id.et_title, R.id.et_company_name, R.id.et_location, R.id.btn_submit).map { text(details, it) })
        inProgress.findViewById<View>(R.id.rl_status).performClick()
        val request: ERequestActivity = follow(host)
        // The copied visitor_mobile and Visitor_EmailId fill the host phone and email fields.
        assertEquals(listOf("Prog Host", "9000000602", "prog@example.com"),
            listOf(R.id.etHostName, R.id.etHostPhone, R.id.etHostEmail).map { text(request, it) })
        request.findViewById<View>(R.id.btnNext).performClick()
        val next = shadowOf(request).nextStartedActivity
        assertEquals(AppointmentDetails::class.java.name, next.component!!.className)
        // Next marks the details screen as a new request and passes the row on, user_id -1
        // included.
        assertTrue(next.getBooleanExtra(IntentHelper.IN_AS_NEW_REQUEST, false))
        assertEquals(-1, next.getParcelableExtra<AppointmentModel>(IntentHelper.IN_LATER_DATE)!!.user_id)
        val resend: AppointmentDetails = launch(next)
        resend.findViewById<View>(R.id.btn_submit).performClick()
        confirm(awaitAlert("Your request sent successfully"))
        assertEquals("Prog Host", row(rows(page<LaterFragment>(loaded(follow(resend)))).single())[0])
        // A single entry with the original id means the resend updated the existing appointment
        // rather than adding one.
        val sent = appointments(id).single().asJsonObject
        assertEquals(listOf(own.id.toString(), "Prog Host", "9000000602", own.expected_on),
            listOf("id", "visitor_name", "visitor_mobile", "expected_on").map { sent[it].asString })
    }

    @Test // J6
    fun requestHostValidatesPicksAContactAndGoesOn() {
        spUser("0", "9812340310", "Dev Rao", "dev@example.com")
        val dash: DashBoardActivity = startApp()
        dash.findViewById<View>(R.id.fab).performClick()
        val request: ERequestActivity = follow(dash)
        val (name, phone, email) = listOf(R.id.etHostName, R.id.etHostPhone, R.id.etHostEmail)
            .map { request.findViewById<EditText>(it) }
        val next = request.findViewById<View>(R.id.btnNext)
        next.performClick()
        // Only the first failing field gets an error; phone and email stay clear while the name is
        // empty.
        assertEquals(listOf(Constants.err_name, null, null), listOf(name.error, phone.error, email.error))
        fun errorAfter(field: EditText, value: String, shown: EditText): String? {
            field.setText(value)
            next.performClick()
            return shown.error?.toString()
        }
        // The checks run name, phone present, phone valid, email present, email valid; each call
        // sets one field and reads the next error.
        assertEquals(Constants.err_phone, errorAfter(name, "Dev", phone))
        assertEquals(Constants.err_phone_valid, errorAfter(phone, "98765", phone))
        assertEquals(Constants.err_email, errorAfter(phone, "9876543210", email))
        assertEquals(Constants.err_email_valid, errorAfter(email, "dev@", email))
        // The fake phone, with its +91 prefix, a space and a dash, comes out as its bare ten
        // digits.
        assertEquals(listOf("Cara Dsouza", "9876543210", "cara@example.com"), pickContact(request, name, name, phone, email))
        next.performClick()
        // Next stores the host in preferences, which the details screen then uses for its title.
        assertEquals(listOf("Cara Dsouza", "9876543210", "cara@example.com"),
            listOf(SPHelper.SP_HOST_NAME, SPHelper.SP_HOST_PHONE, SPHelper.SP_HOST_EMAIL).map { sp().getString(it) })
        assertEquals("Appointment with Cara Dsouza", text(follow<AppointmentDetails>(request), R.id.et_title))
    }

    @Test // J7
    fun bookingANewAppointmentShowsItOnTheDashboard() {
        signIn("9812340311", "Asha Iyer", "asha@example.com")
        hostInSp()
        val details: AppointmentDetails = launch(Intent(app(), AppointmentDetails::class.java))
        assertEquals("Appointment with Ravi Kumar", text(details, R.id.et_title))
        assertEquals("Today", text(details, R.id.tv_date_text))
        // The label for three days ahead carries a leading space; one day ahead is Tomorrow and
        // zero is Today.
        assertEquals(" 3 days later", pickDate(details, 3))
        assertEquals("Tomorrow", pickDate(details, 1))
        assertEquals("Today", pickDate(details, 0))
        // 22:00 to 02:00 crosses midnight and still counts as four hours.
        details.onSelectedTime(22, 0, 2, 0)
        assertEquals("Duration 4 hours", text(details, R.id.tv_time_text))
        details.findViewById<View>(R.id.tv_time_value).performClick()
        idle()
        val range = ShadowDialog.getLatestDialog() as AlertDialog
        // all lists views parent first, so the two NumberPickers come in layout order: start, then
        // end.
        val (start, end) = all(range.window!!.decorView).filterIsInstance<NumberPicker>()
        start.value = 9
        end.value = 17
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // 9 and 17 are shown as 09:00 AM > 05:00 PM, eight hours apart.
        assertEquals(listOf("09:00 AM > 05:00 PM", "Duration 8 hours"), listOf(text(details, R.id.tv_time_value), text(details, R.id.tv_time_text)))
        val submit = details.findViewById<View>(R.id.btn_submit)
        submit.performClick()
        // Validation stops at the first empty field, company before location, and shows no dialog
        // until both pass.
        assertEquals(Constants.err_company, details.findViewById<EditText>(R.id.et_company_name).error)
        details.findViewById<EditText>(R.id.et_company_name).setText("Acme")
        submit.performClick()
        assertTrue(details.findViewById<EditText>(R.id.et_location).error != null)
        assertFalse(ShadowDialog.getShownDialogs().any { it is SweetAlertDialog })
        details.findViewById<EditText>(R.id.et_location).setText("Pune")
        offline {
            submit.performClick()
            assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast())
            assertFalse(ShadowDialog.getShownDialogs().any { it is SweetAlertDialog })
        }
        submit.performClick()
        confirm(awaitAlert("Your request sent successfully"))
        // The new appointment is for today, so it appears on the Today page; its generated id, at
        // index 4, is checked only for the APT prefix.
        val shown = rows(page<TodayFragment>(loaded(follow(details)))).map(::row).single()
        assertEquals(listOf("Ravi Kumar", "Acme", "Pune", "", "09:00 - 17:00", "Requested"), shown.minus(shown[4]))
        assertTrue(shown[4].startsWith("APT"))
    }

    @Test // J8
    fun groupVisitorsAreEditedSavedShownAsChipsAndSent() {
        val id = signIn("9812340313", "Kiran Rao", "kiran@example.com")
        hostInSp()
        // An earlier details screen loads a group visitor named Old; the saved string below has no
        // Old entry, so that data must not carry into the new screen.
        launch<AppointmentDetails>(Intent(app(), AppointmentDetails::class.java)
            .putExtra(IntentHelper.IN_LATER_DATE, seed().copy(GroupVisitors = "Old^91^9876500011^old@example.com^3|"))).finish()
        // Kept as a controller so the screen can be paused and resumed after the group visitors
        // are saved.
        val ctl = Robolectric.buildActivity(AppointmentDetails::class.java).setup()
        val details = ctl.get()
        details.findViewById<View>(R.id.rl_ad_group_visitor).performClick()
        val add: AddGroupVisitor = follow(details)
        val (name, phone, email) = listOf(R.id.et_name, R.id.et_phone, R.id.et_email).map { add.findViewById<EditText>(it) }
        val list = add.findViewById<RecyclerView>(R.id.rv_visitor)
        // Fills all three fields, taps add, and returns the error on field when one is given.
        fun enter(n: String, e: String, p: String, field: EditText? = null): CharSequence? {
            name.setText(n); email.setText(e); phone.setText(p)
            add.findViewById<View>(R.id.bt_add_visitor).performClick()
            idle()
            return field?.error
        }
        fun names() = rows(list).map { it.findViewById<TextView>(R.id.tv_visiorname).text.toString() }
        // Checked in the order name, email format, phone format.
        assertEquals(Constants.err_name, enter("", "", "", name))
        assertEquals(Constants.err_email_valid, enter("Anil", "anil", "", email))
        assertEquals(Constants.err_phone_valid, enter("Anil", "anil@example.com", "98765", phone))
        enter("Anil", "anil@example.com", "9876500009")
        enter("Bina", "bina@example.com", "9876500010")
        assertEquals(listOf("Anil", "Bina"), names())
        // A successful add empties the fields.
        assertEquals(listOf("", "", ""), listOf(name, phone, email).map { it.text.toString() })
        rows(list)[0].findViewById<View>(R.id.btn_edit).performClick()
        idle()
        assertEquals(listOf("Anil", "9876500009", "anil@example.com"), listOf(name, phone, email).map { it.text.toString() })
        // Re-adding the edited entry moves it to the end, so the list becomes the second visitor
        // then the edited one, and deleting row 0 leaves only the edited entry.
        enter("Anil Rao", "anil@example.com", "9876500009")
        rows(list)[0].findViewById<View>(R.id.btn_delete).performClick()
        idle()
        assertEquals(listOf("Anil Rao"), names())
        pickContact(add, name, name, phone, email)
        enter(name.text.toString(), email.text.toString(), phone.text.toString())
        add.findViewById<View>(R.id.fab).performClick()
        // Each visitor is name^91^phone^email^0 followed by |, in list order.
        val saved = "Anil Rao^91^9876500009^anil@example.com^0|Cara Dsouza^91^9876543210^cara@example.com^0|"
        assertEquals(saved, sp().getString(SPHelper.SP_GROUP_VISITOR_DATA))
        assertTrue(add.isFinishing)
        // Resuming makes the details screen read the saved group visitors again and draw them as
        // chips.
        ctl.pause().resume()
        val chips = details.findViewById<ChipGroup>(R.id.chipgroup)
        assertEquals(listOf("Anil Rao", "Cara Dsouza"), texts(chips))
        // The text field gives way to the chips once there are visitors.
        assertEquals(View.INVISIBLE, details.findViewById<View>(R.id.et_group_visitor).visibility)
        details.findViewById<EditText>(R.id.et_company_name).setText("Acme")
        details.findViewById<EditText>(R.id.et_location).setText("Pune")
        details.findViewById<View>(R.id.btn_submit).performClick()
        awaitAlert("Your request sent successfully")
        // The portal keeps the same string the add screen saved.
        assertEquals(saved, appointments(id)[0].asJsonObject["GroupVisitors"].asString)
    }

    /** Answers the contact picker's queries with one contact, Cara Dsouza. */
    class FakeContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers by the last path segment and ignores projection and selection: phone and email
         * queries get one data1 row, and any other URI, such as the contact URI ending in 7, gets
         * the contact row.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = when (uri.lastPathSegment) {
            "phones" -> MatrixCursor(arrayOf("data1")).apply { addRow(arrayOf("+91 98765-43210")) }
            "emails" -> MatrixCursor(arrayOf("data1")).apply { addRow(arrayOf("cara@example.com")) }
            else -> MatrixCursor(arrayOf("_id", "display_name", "has_phone_number")).apply { addRow(arrayOf("7", "Cara Dsouza", "1")) }
        }
        override fun getType(uri: Uri): String? = null
        /**
         * Writes change nothing: insert gives no URI, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}

// ---- helpers shared with AppointmentRulesTest ----

internal fun appointmentSetUp() {
    Portal.pointAppAtIt()
    // Registered under the contacts authority, so the app's contacts queries resolve to
    // FakeContacts.
    Robolectric.setupContentProvider(AppointmentJobsTest.FakeContacts::class.java, "com.android.contacts")
}

/**
 * Reads the user's appointments from the portal's pending approval list for company ABB and parses
 * the answer as a JSON array.
 */
internal fun appointments(userId: String): JsonArray = JsonParser.parseString(portal("GET",
    "visitor_appointment/GetEinvitePendingApprovalList?company_ID=ABB&einviteuser_id=$userId&Apptype=VisitorApp")).asJsonArray

internal fun invite(phone: String, time: String, host: String, duration: String = "01:00") {
    val f = mapOf("company_code" to "ABB", "visitor_mobile" to phone, "Appt_time" to time, "Hostname" to host,
        "CompanyName" to "ABB India", "City" to "Pune", "Duration" to duration)
    // Form-encoded with each value URL-encoded, so the space in the time becomes + and the colon
    // becomes %3A.
    portal("POST", "einvite", f.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }, true)
}

/**
 * The host whose name the details screen puts in its default title, as the booking test checks.
 */
internal fun hostInSp() {
    sp().putString(SPHelper.SP_HOST_NAME, "Ravi Kumar")
    sp().putString(SPHelper.SP_HOST_PHONE, "9000000001")
    sp().putString(SPHelper.SP_HOST_EMAIL, "ravi.kumar@abb.example")
}

/**
 * Depth first, each parent before its children, so views come in layout order.
 */
internal fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

/** Taps the right-hand drawable of [field], answers the picker with the fake contact; returns the filled fields. */
internal fun pickContact(a: Activity, field: EditText, vararg filled: EditText): List<String> {
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        // A down and then an up at the field's right edge, near the top, where its drawable sits.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, field.right - 1f, 1f, 0))
    // The fields stay empty until the picker's result arrives.
    assertEquals(listOf("", "", ""), filled.map { it.text.toString() })
    val pick = shadowOf(a).nextStartedActivityForResult
    assertEquals(Intent.ACTION_PICK, pick.intent.action)
    // Contact 7 matches the id FakeContacts returns for its contact row.
    shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")))
    return filled.map { it.text.toString() }
}

/** Picks the day [daysAhead] from today in the date picker; returns the label it gives. */
internal fun pickDate(details: AppointmentDetails, daysAhead: Int): String {
    details.findViewById<View>(R.id.tv_date_value).performClick()
    idle()
    // The date picker is a DialogFragment shown with the tag "tag".
    val dialog = (details.supportFragmentManager.findFragmentByTag("tag") as DialogFragment).dialog as DatePickerDialog
    // minDate must lie within the last minute, so past days cannot be picked.
    assertTrue(System.currentTimeMillis() - dialog.datePicker.minDate in 0..60_000)
    val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysAhead) }
    // Calendar's zero-based month goes straight into updateDate, which uses the same numbering.
    dialog.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idle()
    return text(details, R.id.tv_date_text)
}

/** Waits for a SweetAlert whose content is [content]. */
internal fun awaitAlert(content: String): SweetAlertDialog {
    fun shown() = ShadowDialog.getLatestDialog() as? SweetAlertDialog
    // Only the latest dialog is checked, so an older alert with the same text stops counting once
    // another dialog is shown.
    waitUntil { shown()?.findViewById<TextView>(cn.pedant.SweetAlert.R.id.content_text)?.text?.toString() == content }
    return shown()!!
}

internal fun confirm(alert: SweetAlertDialog) = alert.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
