/*
 * Robolectric tests for the identity QR screen, message notifications and their list,
 * install-referrer broadcasts, the About screen, and the dashboard's drawer and add buttons.
 * Before each test, Portal.pointAppAtIt runs. Values that one part of the app stores for another
 * are read back through sp with SPHelper keys. Screens opened by taps are picked up with follow,
 * and drawer taps a menu item that way. qr decodes the bitmap in profile_image with ZXing, so an
 * identity code is checked as plain text.
 */
package com.elvofen.touchpoint.tpvisitor

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.elvofen.touchpoint.tpvisitor.activityAbout.AboutActivity
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.AppointmentModel
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.DashBoardActivity
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.fragments.LaterFragment
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.fragments.TodayFragment
import com.elvofen.touchpoint.tpvisitor.activityIdentify.Identify
import com.elvofen.touchpoint.tpvisitor.activityNotification.Notification
import com.elvofen.touchpoint.tpvisitor.activityNotification.NotificationDetails
import com.elvofen.touchpoint.tpvisitor.activityRegisterScreen.RegistrationActivity
import com.elvofen.touchpoint.tpvisitor.activityRequestScreen.ERequestActivity
import com.elvofen.touchpoint.tpvisitor.constants.IntentHelper
import com.elvofen.touchpoint.tpvisitor.constants.SPHelper
import com.elvofen.touchpoint.tpvisitor.service.BackgroundNotificationService
import com.elvofen.touchpoint.tpvisitor.utils.SP
import com.google.android.material.navigation.NavigationView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** J9-J13: identity, notifications, install referral, About and the dashboard's drawer. */
@RunWith(RobolectricTestRunner::class)
class OtherJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sp = SP(app)
    /**
     * The broadcast action used to simulate an install referral; the tests put the referrer value
     * in the "referrer" extra.
     */
    private val referral = "com.android.vending.INSTALL_REFERRER"

    @Before
    fun portal() = Portal.pointAppAtIt()

    /** Taps a drawer item; returns the screen it opened. */
    private fun <T : Activity> drawer(dash: DashBoardActivity, item: Int): T {
        // Runs the item's selection handling as a tap would, without the drawer having to be open.
        dash.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        return follow(dash)
    }

    private fun qr(a: Activity): String {
        val bitmap = (a.findViewById<ImageView>(R.id.profile_image).drawable as BitmapDrawable).bitmap
        // One ARGB int per pixel.
        val pixels = IntArray(bitmap.width * bitmap.height)
        // A stride equal to the width packs the rows with no gaps.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // Throws if no QR code is found, which fails the test.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(
            RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /** The dashboard started no screen: the last start is still the splash's permission request. */
    private fun openedNothing(dash: DashBoardActivity) = shadowOf(dash).nextStartedActivity.component == null

    /** Lets the drawer's slide run: time passes and the window is drawn, as frames would. */
    private fun settle(root: View) = repeat(3) {
        // Three rounds of 400 ms advance the main looper by 1.2 s in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Drawing needs the root to be laid out; a zero width or height would make createBitmap
        // throw.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun identityShowsUserAndAppointment() {
        signIn("9876500001", "Asha Rao", "asha@example.com")
        val dash = loaded(startApp())
        val me: Identify = drawer(dash, R.id.nav_identity)
        // The identity screen shows the signed-in user's name, email and phone, plus a company
        // text.
        assertEquals(listOf("Asha Rao", "asha@example.com", "9876500001", "ABB"),
            listOf(R.id.tv_name_qr, R.id.tv_email, R.id.tv_phone, R.id.tv_compnay).map { text(me, it) })
        // The user's code joins the name, email and phone with "^".
        assertEquals("Asha Rao^asha@example.com^9876500001", qr(me))

        // an appointment from the Later tab (501, APT0501 with Ravi Kumar)
        val later = dash.supportFragmentManager.fragments.filterIsInstance<LaterFragment>().single()
        // Takes appointment 501 from the list the dashboard passed to the Later tab, so Identify
        // gets the same model the app built.
        val appointment = later.requireArguments()
            .getParcelableArrayList<AppointmentModel>(IntentHelper.ARRAYLIST)!!.single { it.id == 501 }
        val shown: Identify = launch(Intent(app, Identify::class.java).putExtra(IntentHelper.IN_LATER_DATE, appointment))
        assertEquals("Appointment", text(shown, R.id.sub_toolbar_title))
        // An appointment shows the host name and the appointment number, the second body is
        // hidden, and the code joins a module tag, the id and the number with "^".
        assertEquals("Ravi Kumar APT0501", text(shown, R.id.tv_name_qr))
        assertEquals(View.GONE, shown.findViewById<View>(R.id.body_layout_two).visibility)
        assertEquals("LBL_MODULE_APPOINTMENT^501^APT0501", qr(shown))
    }

    @Test
    fun messagesAreNotifiedOnceListedOpenedAndCleared() {
        signIn("9876500001", "Asha Rao", "asha2@example.com")
        val dash = startApp<DashBoardActivity>()
        // Builds the service from the intent the dashboard itself started, so the test runs the
        // start the app asked for; 1 is the start id.
        val service = Robolectric.buildService(BackgroundNotificationService::class.java,
            shadowOf(app).nextStartedService).create().startCommand(0, 1)
        waitUntil { sp.getString(SPHelper.SP_NOTIFICATION_LIST_STRING) != "" }
        val seed = JSONObject(File("stubs/portal/portal-data.json").readText()).getJSONArray("messages")
        // The expected texts are the seed messages sent to the "+91" form of the signed-in number,
        // kept in seed order.
        val messages = (0 until seed.length()).map { seed.getJSONObject(it) }
            .filter { it.getString("to_mobile") == "+919876500001" }.map { it.getString("message_xml") }
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun posted() = manager.allNotifications.map { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString() }
        // Compared as sets: the order of posting is not checked.
        assertEquals(messages.toSet(), posted().toSet())

        val list: Notification = drawer(dash, R.id.nav_notification)
        val rv = list.findViewById<RecyclerView>(R.id.rv_list)
        val rows = (0 until rv.childCount).map { rv.getChildAt(it) }
        assertEquals(messages, rows.map { it.findViewById<TextView>(R.id.tv_value).text.toString() })
        // The first two rows are opened; the first details screen is closed with the back arrow
        // and the second with OK, and each must finish.
        listOf(R.id.iv_back, R.id.tv_ok_button).forEachIndexed { i, button ->
            rows[i].performClick()
            val details: NotificationDetails = follow(list)
            assertEquals(messages[i], text(details, R.id.tv_value))
            details.findViewById<View>(button).performClick()
            assertTrue(details.isFinishing)
        }
        list.findViewById<View>(R.id.sub_toolbar_clear).performClick()
        // Clearing empties the list's adapter.
        assertEquals(0, rv.adapter!!.itemCount)

        // messages seen before are neither listed nor notified again
        service.startCommand(0, 2)
        // A second start with id 2 leaves an empty JSON array once the list is cleared and nothing
        // is new.
        waitUntil { sp.getString(SPHelper.SP_NOTIFICATION_LIST_STRING) == "[]" }
        // No new notification is posted; this rests on the seed holding two messages for this
        // number.
        assertEquals(2, posted().size)
    }

    @Test
    fun referrerOpensRequestOnceWithReferredHost() {
        spUser("9111", "9876511111", "Ben Iyer", "ben@example.com")
        app.sendBroadcast(Intent(referral).putExtra("referrer", "501"))
        idle()
        // The broadcast's referrer extra is stored as it is.
        assertEquals("501", sp.getString(SPHelper.SP_REFERRER_RECEIVER))

        val request: ERequestActivity = follow(startApp<DashBoardActivity>())
        // The value is cleared once the dashboard has used it to open the request screen, so the
        // later start at the end of this test opens nothing.
        assertEquals("", sp.getString(SPHelper.SP_REFERRER_RECEIVER))
        // The host fields fill in later, after the host for the referred id has been looked up.
        waitUntil { text(request, R.id.etHostName) != "" }
        assertEquals(listOf("Ravi Kumar", "9000000001", "ravi.kumar@abb.example"),
            listOf(R.id.etHostName, R.id.etHostPhone, R.id.etHostEmail).map { text(request, it) })
        assertTrue(openedNothing(startApp()))
    }

    @Test
    fun referrerBranches() {
        // while the registration screen is open, a referrer fills its company code
        val registration: RegistrationActivity = startApp()
        app.sendBroadcast(Intent(referral).putExtra("referrer", "GLOBEX"))
        idle()
        // With the registration screen open, the referrer goes into its company code field.
        assertEquals("GLOBEX", text(registration, R.id.et_company_code))
        // a broadcast without extras stores ""
        app.sendBroadcast(Intent(referral))
        idle()
        assertEquals("", sp.getString(SPHelper.SP_REFERRER_RECEIVER))
        // a campaign ("utm...") referrer opens nothing but is cleared
        spUser("9222", "9876522222", "Cara Das", "cara@example.com")
        app.sendBroadcast(Intent(referral).putExtra("referrer", "utm_source=google"))
        idle()
        assertTrue(openedNothing(startApp()))
        // A "utm" referrer opens no screen, yet the stored value is still cleared.
        assertEquals("", sp.getString(SPHelper.SP_REFERRER_RECEIVER))
    }

    @Test
    fun aboutShowsVersionAndBackReturns() {
        spUser("9333", "9876533333", "Dev Nair", "dev@example.com")
        val about: AboutActivity = drawer(startApp(), R.id.nav_about)
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        // The version line is a fixed prefix followed by the package's versionName.
        assertEquals("Version : 10.24.$version", text(about, R.id.tv_version))
        about.findViewById<View>(R.id.arrow_back_image).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun drawerAndButtonsOpenTheirScreens() {
        spUser("9444", "9876544444", "Eli Sen", "eli@example.com")
        val dash = loaded(startApp())
        // Each drawer item is tapped on the same dashboard and must open its own screen class.
        mapOf(R.id.nav_identity to Identify::class.java, R.id.nav_request_host to ERequestActivity::class.java,
            R.id.nav_about to AboutActivity::class.java, R.id.nav_notification to Notification::class.java)
            .forEach { (item, screen) -> assertTrue(screen.isInstance(drawer<Activity>(dash, item))) }

        val drawer = dash.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Opened without animation so that the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false)
        // With the drawer open, back only closes the drawer; the dashboard must not finish.
        dash.onBackPressed()
        // Lets the closing slide run to the end before isDrawerOpen is checked.
        settle(dash.window.decorView)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(dash.isFinishing)

        val fragments = dash.supportFragmentManager.fragments
        // The dashboard's fab and the add_visitor buttons of the Today and Later tabs.
        val buttons = listOf(dash.findViewById(R.id.fab),
            fragments.filterIsInstance<TodayFragment>().single().requireView().findViewById(R.id.add_visitor),
            fragments.filterIsInstance<LaterFragment>().single().requireView().findViewById<View>(R.id.add_visitor))
        buttons.forEach {
            it.performClick()
            // nextStartedActivity removes the start it returns, so each check sees only the start
            // from its own click.
            assertEquals(ERequestActivity::class.java.name, shadowOf(dash).nextStartedActivity.component!!.className)
        }
    }
}
