/*
 * Robolectric tests for appointment display and submission. They cover the status label, colour
 * and icon that each of the three list adapters gives an appointment, the time-range and date
 * texts, and how the dashboard sorts invitations into the Today, Later and History tabs by day.
 * They also cover the parcel round trip, the stored group-visitor string and the submit branches
 * of the details screen. Most cases start from seed(), the first appointment in a stub JSON file,
 * changed by a field or two through copy(). The top-level helpers bind adapters inside a bare host
 * activity and flatten rows into plain lists through row and look, so the assertions compare
 * lists, not views.
 */
package com.elvofen.touchpoint.tpvisitor

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elvofen.touchpoint.tpvisitor.activityAddGroupVisitior.AddGroupVisitor
import com.elvofen.touchpoint.tpvisitor.activityAppointmentDetails.AppointmentDetails
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.AppointmentModel
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.DashBoardActivity
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.adapter.HistoryAdapter
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.adapter.LaterAdapter
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.adapter.TodayAdapter
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.fragments.HistoryFragment
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.fragments.LaterFragment
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.fragments.TodayFragment
import com.elvofen.touchpoint.tpvisitor.constants.IntentHelper
import com.elvofen.touchpoint.tpvisitor.constants.SPHelper
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The rules J4-J8 rest on: statuses, time and date texts, the split by day, the parcel, records, submit branches. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AppointmentRulesTest {
    /**
     * JUnit runs this before every test, so each case starts from whatever appointmentSetUp
     * prepares.
     */
    @Before
    fun setUp() = appointmentSetUp()

    @Test
    fun statusLabelColourAndIconPerAdapter() {
        // The unchanged seed reads as Requested, so each copy below changes only the fields that
        // lead to a different branch.
        val s = seed()
        // Expected mapping, position by position: user_id -1 gives Not Synced, approved 1 gives
        // Approved, the plain seed gives Requested and approved 0 gives Rejected. user_id -1 with
        // downloaded false gives InProgress, not Not Synced. einvite 0 with downloaded false gives
        // Edit, with or without Is_Invite. downloaded false alone, einvite 2 without Is_Invite,
        // and a set users object each give a row whose status the Today list hides.
        val models = arrayListOf(s.copy(user_id = -1), s.copy(eApprovedStatus = 1), s, s.copy(eApprovedStatus = 0),
            s.copy(user_id = -1, downloaded = false), s.copy(einvite = 0, downloaded = false),
            s.copy(einvite = 0, downloaded = false, Is_Invite = false), s.copy(downloaded = false), s.copy(einvite = 2, Is_Invite = false),
            s.copy(users = Gson().fromJson("{\"id\":1}", AppointmentModel.Users::class.java)), s)
        // These are the expected looks of the first seven models, in order. look(label, colour,
        // icon) resolves the colour resource to an int so that it matches the ColorDrawable colour
        // read from a bound row.
        val labelled = listOf(look("Not Synced", R.color.cyan_green, R.drawable.ic_not_sync),
            look("Approved", R.color.colorGreen, R.drawable.ic_approved), look("Requested", R.color.orangeLight, R.drawable.ic_requested_new),
            look("Rejected", R.color.colorRed, R.drawable.ic_rejected_icon), look("InProgress", R.color.pale_green, R.drawable.ic_progress),
            look("Edit", R.color.light_blue, R.drawable.ic_edit), look("Edit", R.color.light_blue, R.drawable.ic_edit))
        val host = host()
        // The final plain seed comes right after three hidden rows, so it checks that rebinding
        // the same holder shows the status bar again as Requested.
        val requested = labelled[2]
        // one row recycled for every item, as the list does when it scrolls
        assertEquals(labelled + List(3) { look("hidden", R.color.light_grey, 0) } + listOf(requested), rebind(TodayAdapter(models), host))
        // Where the Today list hides the status, the Later list keeps it visible with an empty
        // label, the grey colour and the edit icon.
        assertEquals(labelled + List(3) { look("", R.color.light_grey, R.drawable.ic_edit) } + listOf(requested), rebind(LaterAdapter(models), host))
        // History rows read Expired with the calendar icon even for a Not Synced or Approved
        // model; here each row is bound in a fresh holder.
        assertEquals(List(2) { look("Expired", R.color.light_grey, R.drawable.ic_calendar_icon) },
            bind(HistoryAdapter(arrayListOf(s.copy(user_id = -1), s.copy(eApprovedStatus = 1))), host).map(::look))
    }

    @Test
    fun timeRangeAndDateTexts() {
        val v = View(app())
        // The end hour is the start hour plus the duration's hours, wrapped past midnight and not
        // zero-padded: 23 + 2 gives 1. The end minutes come from the duration ("00"), not from the
        // start's 30.
        assertEquals("23:30 - 1:00", TodayAdapter.ViewHolder(v).getTimeAndDuration("2030-01-15T23:30:00", "02:00"))
        // A non-numeric duration hour leaves the end hour empty.
        assertEquals("10:30 - :00", TodayAdapter.ViewHolder(v).getTimeAndDuration("2030-01-15T10:30:00", "x:00"))
        // A start without a "T" time part leaves the start empty.
        assertEquals(" - :00", TodayAdapter.ViewHolder(v).getTimeAndDuration("2030-01-15", "02:00"))
        // 08 + 03 gives 11, with the duration's minutes, so the start's :15 is not carried over.
        assertEquals("08:15 - 11:00", LaterAdapter.ViewHolder(v).getTimeAndDuration("2030-01-15T08:15:00", "03:00"))
        // 22 + 2 wraps to 0.
        assertEquals("22:00 - 0:00", LaterAdapter.ViewHolder(v).getTimeAndDuration("2030-01-15T22:00:00", "02:00"))
        // The three-letter month, a caret, then the two-digit day.
        assertEquals("Feb^01", HistoryAdapter.ViewHolder(v).getDate("2030-02-01"))
        // A duration with no colon makes the Later row show "00:00 - 00:00"; index 5 of row() is
        // the time range.
        assertEquals("00:00 - 00:00", row(bind(LaterAdapter(arrayListOf(seed().copy(Duration = "1"))), host())[0])[5])
    }

    @Test
    fun appointmentsSplitIntoTodayLaterAndHistoryByDay() {
        signIn("9812340312", "Lata Shah", "lata@example.com")
        // The dates are relative to today, so the split into tabs holds whatever day the test
        // runs.
        val day = LocalDate.now()
        invite("9812340312", "${day.minusDays(1)} 09:00", "Past Host")
        // A 23:00 start with a two-hour duration checks the wrap past midnight on a real Today
        // row.
        invite("9812340312", "$day 23:00", "Today Host", "02:00")
        invite("9812340312", "${day.plusDays(1)} 08:00", "Later Host")
        val dash = loaded(startApp<DashBoardActivity>())
        assertEquals(listOf("Today Host|23:00 - 1:00"), rows(page<TodayFragment>(dash)).map { row(it).let { r -> r[0] + "|" + r[5] } })
        assertEquals(listOf("Later Host"), rows(page<LaterFragment>(dash)).map { row(it)[0] })
        // History is the third page; selecting it makes the pager create its view, so that page()
        // can find a fragment with a view.
        dash.findViewById<ViewPager>(R.id.viewpager).currentItem = 2
        idle()
        val past = day.minusDays(1)
        // The History row keeps the host, the time range, "dd MMM" of yesterday in English and
        // Expired; subList(0, 1) + subList(5, 8) drops the company, city, comment and number.
        assertEquals(listOf("Past Host", "09:00 - 10:00", "%02d %s".format(past.dayOfMonth, past.format(DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH))), "Expired"),
            row(rows(page<HistoryFragment>(dash)).single()).let { it.subList(0, 1) + it.subList(5, 8) })
    }

    @Test
    fun appointmentSurvivesAParcelRoundTrip() {
        val users = Gson().fromJson("{\"id\":3,\"name\":\"N\",\"is_mobile_verified\":true}", AppointmentModel.Users::class.java)
        // The second model sets users, changes the approval and flag fields and nulls
        // Appointmentno, so the nullable fields also make the round trip.
        for (model in listOf(seed(), seed().copy(users = users, eApprovedStatus = 0, downloaded = false, Status = false, Appointmentno = null))) {
            val parcel = Parcel.obtain()
            model.writeToParcel(parcel, 0)
            // The read must start where the write began; without the rewind, createFromParcel
            // would read from the end of the data.
            parcel.setDataPosition(0)
            // copy() shows that AppointmentModel is a data class, so this compares every
            // constructor field.
            assertEquals(model, AppointmentModel.CREATOR.createFromParcel(parcel))
        }
    }

    @Test
    fun storedGroupVisitorRecordsKeepTheirIdAndFormat() {
        // There are two records, split by "|" with fields split by "^". The first ends in an id
        // (7) and the second has none.
        sp().putString(SPHelper.SP_GROUP_VISITOR_DATA, "Anil^91^9876500009^anil@example.com^7|Bina^44^7700900001^bina@example.com|")
        val add = launch<AddGroupVisitor>(Intent(app(), AddGroupVisitor::class.java))
        add.findViewById<View>(R.id.fab).performClick()
        // After the fab click, the first record keeps 7, the second gains "^0", and the trailing
        // "|" stays.
        assertEquals("Anil^91^9876500009^anil@example.com^7|Bina^44^7700900001^bina@example.com^0|",
            sp().getString(SPHelper.SP_GROUP_VISITOR_DATA))
    }

    @Test
    fun submitChecksTheBlockListThenUpdatesOrResends() {
        val blocked = signIn("9876500002", "Blocked Visitor", "blocked.visitor@example.com")
        hostInSp()
        submit(launch(Intent(app(), AppointmentDetails::class.java)), "Acme")
        awaitAlert("You are blocked by the host")
        // The sleep and idle give any late work time to finish before the count is checked, so the
        // zero is not read too early.
        Thread.sleep(500)
        idle()
        assertEquals(0, appointments(blocked).size())

        val id = signIn("9812340314", "Uma Das", "uma@example.com")
        invite("9812340314", "${LocalDate.now().plusDays(2)} 10:00", "Ravi Kumar", "02:00")
        // Reads the stored list again on each call and requires exactly one entry, so it sees the
        // latest write and fails if a second record appears.
        fun stored() = appointments(id).single().asJsonObject
        val first = stored()["id"].asString
        // The false pass edits the existing request ("updated") and the true pass sends it as new
        // ("sent"). In both passes only the company changes.
        for ((asNew, company, message) in listOf(Triple(false, "Initech", "updated"), Triple(true, "Umbrella", "sent"))) {
            val model = Gson().fromJson(stored(), AppointmentModel::class.java)
            val details = launch<AppointmentDetails>(Intent(app(), AppointmentDetails::class.java)
                .putExtra(IntentHelper.IN_LATER_DATE, model).putExtra(IntentHelper.IN_AS_NEW_REQUEST, asNew))
            // The details screen comes prefilled from the model passed in the intent.
            assertEquals(model.company_name, details.findViewById<EditText>(R.id.et_company_name).text.toString())
            submit(details, company)
            awaitAlert("Your request $message successfully")
            // The id stays that of the first record even after the as-new pass, and the date is
            // stored in ISO "T" form with the duration unchanged.
            assertEquals(listOf(first, company, "${LocalDate.now().plusDays(2)}T10:00:00", "02:00"),
                listOf("id", "company_name", "expected_on", "Duration").map { stored()[it].asString })
        }
    }

    /**
     * Fills the company and a fixed location, then taps submit; the callers wait for the resulting
     * alert themselves.
     */
    private fun submit(details: AppointmentDetails, company: String) {
        details.findViewById<EditText>(R.id.et_company_name).setText(company)
        details.findViewById<EditText>(R.id.et_location).setText("Pune")
        details.findViewById<View>(R.id.btn_submit).performClick()
    }
}

// ---- helpers shared with AppointmentJobsTest: rows as the adapters and tabs show them ----

/** Appointment 501 of the portal's seed data. */
internal fun seed(): AppointmentModel = Gson().fromJson(JsonParser.parseString(File("stubs/portal/portal-data.json").readText())
    .asJsonObject["appointments"].asJsonArray[0], AppointmentModel::class.java)

/**
 * A plain activity driven through its lifecycle, used as the context and theme for the adapters'
 * parent views.
 */
internal fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** The look of one row that the adapter binds to each of its items in turn. */
internal fun <VH : RecyclerView.ViewHolder> rebind(adapter: RecyclerView.Adapter<VH>, host: Activity): List<List<Any?>> {
    // One holder is created once, for every position.
    val holder = adapter.onCreateViewHolder(RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }, 0)
    // Every position is bound into that same holder, so any view state an adapter does not reset
    // on bind carries into the next look.
    return (0 until adapter.itemCount).map { adapter.onBindViewHolder(holder, it); look(holder.itemView) }
}

/** The rows the adapter makes for its items, each bound in a RecyclerView of the host. */
internal fun <VH : RecyclerView.ViewHolder> bind(adapter: RecyclerView.Adapter<VH>, host: Activity) = (0 until adapter.itemCount).map {
    // Each position gets its own parent and holder, so rows do not affect one another; the bound
    // item views are returned.
    val parent = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
    adapter.onCreateViewHolder(parent, 0).also { h -> adapter.onBindViewHolder(h, it) }.itemView
}

/** Waits for the dashboard's appointments and lays its tabs out. */
internal fun loaded(dash: DashBoardActivity): DashBoardActivity {
    // The pager's adapter is set only once the dashboard has built its tabs; idle then flushes the
    // main looper so the pages lay out.
    waitUntil { dash.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager).adapter != null }
    idle()
    return dash
}

/**
 * Skips fragments of type F that have no view yet; throws NoSuchElementException if none has one.
 */
internal inline fun <reified F : Fragment> page(dash: DashBoardActivity): View =
    dash.supportFragmentManager.fragments.filterIsInstance<F>().first { it.view != null }.requireView()

/** The rows a list shows (rvlist of a tab, or the given RecyclerView). */
internal fun rows(v: View): List<View> {
    // Takes a RecyclerView as it is, or else looks up rvlist inside a tab's root.
    val list = v as? RecyclerView ?: v.findViewById(R.id.rvlist)
    val lm = list.layoutManager!!
    // Reads children from the layout manager, so only the rows laid out on screen come back, not
    // every adapter item.
    return (0 until lm.childCount).map { lm.getChildAt(it)!! }
}

/** host, company, city, comment, number, time range, "day month" (not on Today rows), status. */
internal fun row(v: View): List<String> {
    // t gives null when the layout has no such view, and listOfNotNull drops it. A Today row has
    // no tv_day, so its status sits at index 6, while on a History row the date is at 6 and the
    // status at 7.
    fun t(id: Int): String? = v.findViewById<TextView>(id)?.text?.toString()
    return listOfNotNull(t(R.id.tv_hostname), t(R.id.tv_company_value), t(R.id.tv_location_value), t(R.id.tv_host_comment_value),
        t(R.id.tv_appointment_number), t(R.id.tv_time) ?: t(R.id.tv_time_duration), t(R.id.tv_day)?.let { "$it ${t(R.id.tv_month_value)}" },
        t(R.id.tv_status))
}

/** Status label, bar colour and icon of a row; "hidden" with the colour when the status is not shown. */
internal fun look(v: View): List<Any?> {
    // The colour is read first because it is reported even when the status is hidden; a background
    // that is not a ColorDrawable throws ClassCastException.
    val colour = (v.findViewById<View>(R.id.view_status).background as ColorDrawable).color
    if (v.findViewById<View>(R.id.rl_status).visibility != View.VISIBLE) return listOf("hidden", colour)
    // Robolectric records the resource id the drawable was inflated from, which is compared with
    // the expected R.drawable id.
    val icon = shadowOf(v.findViewById<ImageView>(R.id.iv_status_icon).drawable).createdFromResId
    return listOf(v.findViewById<TextView>(R.id.tv_status).text.toString(), colour, icon)
}

/**
 * The icon is dropped for "hidden", so a hidden expectation has two entries, as look(View)
 * returns; the 0 passed for those rows is never compared.
 */
internal fun look(label: String, colour: Int, icon: Int): List<Any?> =
    listOfNotNull(label, ContextCompat.getColor(app(), colour), icon.takeIf { label != "hidden" })
