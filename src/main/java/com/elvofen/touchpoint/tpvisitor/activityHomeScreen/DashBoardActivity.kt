/*
 * Drives the visitor home screen: it sets up the toolbar, navigation drawer and tabs, starts the
 * notification service, then fetches the user's appointments in two chained network calls.
 * basicAuth requests an auth code, whose success callback stores it in authCode and calls
 * getAllAppointments, whose success callback parses the JSON list and sorts each appointment into
 * today, later or history by its date. Those three lists feed the Today, Later and History
 * fragments through setupViewPager. A blocking progress dialog covers the wait and is dismissed
 * when the pager is built or any step fails.
 */
package com.elvofen.touchpoint.tpvisitor.activityHomeScreen

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.activityAbout.AboutActivity
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.fragments.HistoryFragment
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.fragments.LaterFragment
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.fragments.TodayFragment
import com.elvofen.touchpoint.tpvisitor.activityIdentify.Identify
import com.elvofen.touchpoint.tpvisitor.activityNotification.Notification
import com.elvofen.touchpoint.tpvisitor.activityRequestScreen.ERequestActivity
import com.elvofen.touchpoint.tpvisitor.constants.IntentHelper
import com.elvofen.touchpoint.tpvisitor.constants.SPHelper
import com.elvofen.touchpoint.tpvisitor.constants.WebServices
import com.elvofen.touchpoint.tpvisitor.networking.classes.GetVolleyDataRequest
import com.elvofen.touchpoint.tpvisitor.networking.classes.GetVolleyRequest
import com.elvofen.touchpoint.tpvisitor.networking.interfaces.VolleyRespondsListener
import com.elvofen.touchpoint.tpvisitor.service.BackgroundNotificationService
import com.elvofen.touchpoint.tpvisitor.utils.NetworkUtil
import com.elvofen.touchpoint.tpvisitor.utils.SP
import com.elvofen.touchpoint.tpvisitor.utils.UiUtil
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView
import com.crashlytics.android.Crashlytics
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import io.fabric.sdk.android.Fabric
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.DateTimeComparator
import org.json.JSONObject

class DashBoardActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    VolleyRespondsListener {
    private val tag = "DASHBOARD_TEST"
    private lateinit var pDialog: SweetAlertDialog
    /**
     * Read once in initPage; it is the prefix of both endpoint URLs, so both requests depend on
     * initPage running first.
     */
    private var baseUrl: String = ""
    /**
     * Filled by parseBasicAuth from the auth response and passed to the appointments request; it
     * stays empty if the response lacks the field.
     */
    private var authCode = ""

    /**
     * Created once in initPage and only ever appended to by splitArraylistByDate, so each list
     * holds every appointment sorted into it during this activity's life.
     */
    private lateinit var todayList: ArrayList<AppointmentModel>
    private lateinit var laterList: ArrayList<AppointmentModel>
    private lateinit var historyList: ArrayList<AppointmentModel>

    private lateinit var sp: SP
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dash_board)
        Fabric.with(this, Crashlytics())
        initPage()
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener { moveToGetHost() }
    }

    private fun initPage() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        UiUtil.darkenStatusBar(this, R.color.orangeToolbar)
        sp = SP(this)

        baseUrl = sp.getString(SPHelper.SP_SERVICE_URL)
        Log.e("test", sp.getString(SPHelper.SP_REG_USER_ID))

        // A referrer that does not come from a utm campaign opens the host request screen once
        val referReceiver = sp.getString(SPHelper.SP_REFERRER_RECEIVER)
        // An empty value means no referrer is pending. It is cleared once used so the redirect
        // happens only once: here for a utm referrer, otherwise by ERequestActivity, which still
        // needs it for its lookup.
        if (referReceiver != "") {
            if (!referReceiver.startsWith("utm")) {
                moveToGetHost()
            } else {
                sp.putString(SPHelper.SP_REFERRER_RECEIVER, "")
            }
        }

        // Starts the request chain; its result comes back through onSuccess, not as a return
        // value.
        basicAuth()

        val toggle = ActionBarDrawerToggle(
            this,
            findViewById<DrawerLayout>(R.id.drawer_layout),
            findViewById<Toolbar>(R.id.toolbar),
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        toggle.syncState()
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)

        val backgroundService = Intent(applicationContext, BackgroundNotificationService::class.java)
        startService(backgroundService)

        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))
        pDialog = SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
        todayList = ArrayList()
        laterList = ArrayList()
        historyList = ArrayList()
        // The dialog is shown only when a network is available; otherwise basicAuth has already
        // shown a toast and nothing would dismiss the dialog.
        if (NetworkUtil.isNetworkAvailable(this)) showProgrssDialog("Loading...")

        val header = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        val tvNavName = header.findViewById(R.id.tv_nav_name) as StyleableTextView
        val tvNavEmail = header.findViewById(R.id.tv_nav_email) as StyleableTextView

        tvNavName.text = sp.getString(SPHelper.SP_REG_USER_FULLNAME)
        tvNavEmail.text = sp.getString(SPHelper.SP_REG_USER_EMAIL)

    }

    /**
     * Each fragment receives its list through its arguments Bundle, so it sees the lists as they
     * stand when this runs. The tab order Today, Later, History comes from the order of the
     * addFragment calls.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        val todayFragment = TodayFragment()
        val todayBundle = Bundle()
        todayBundle.putParcelableArrayList(IntentHelper.ARRAYLIST, todayList)
        todayFragment.arguments = todayBundle
        val laterFragment = LaterFragment()
        val laterBundle = Bundle()
        laterBundle.putParcelableArrayList(IntentHelper.ARRAYLIST, laterList)
        laterFragment.arguments = laterBundle
        val historyFragment = HistoryFragment()
        val historyBundle = Bundle()
        historyBundle.putParcelableArrayList(IntentHelper.ARRAYLIST, historyList)
        historyFragment.arguments = historyBundle

        adapter.addFragment(todayFragment, getString(R.string.hm_today))
        adapter.addFragment(laterFragment, getString(R.string.hm_later))
        adapter.addFragment(historyFragment, getString(R.string.hm_history))
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            override fun onPageSelected(i: Int) {

            }

            // Keeps the swipe container enabled only while the pager is idle, so dragging or
            // settling between tabs is not taken as a pull gesture.
            override fun onPageScrollStateChanged(i: Int) {
                enableDisableSwipeRefresh(i == ViewPager.SCROLL_STATE_IDLE)
            }
        })

        if (pDialog.isShowing) pDialog.dismiss()
    }

    private fun enableDisableSwipeRefresh(enable: Boolean) {
        // The lookup may return null when the layout has no view with this id, in which case the
        // call does nothing.
        if (findViewById<RelativeLayout>(R.id.rl_swipecontainer) != null) {
            findViewById<RelativeLayout>(R.id.rl_swipecontainer).isEnabled = enable
        }
    }

    /**
     * getItem hands back the fragment instances built in setupViewPager rather than creating new
     * ones.
     */
    inner class ViewPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager) {

        /**
         * Kept in step with mFragmentTitleList by addFragment, so one position indexes both the
         * fragment and its tab title.
         */
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        override fun getItem(position: Int): Fragment {

            return mFragmentList[position]
        }

        override fun getCount(): Int {

            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }

    /**
     * Back first closes an open drawer; only when it is closed does it leave the activity.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        // Ids not listed here do nothing, but the drawer still closes and the item is reported as
        // handled.
        when (item.itemId) {
            R.id.nav_identity -> moveToIdentity()
            R.id.nav_request_host -> moveToGetHost()
            R.id.nav_about -> moveToAbout()
            R.id.nav_notification -> moveToNotification()
        }

        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Also used by the floating button and by initPage for a pending non-utm referrer; every
     * screen change here uses the same slide animation pair.
     */
    private fun moveToGetHost() {
        val intent = Intent(this, ERequestActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_right_swap, R.anim.out_to_left_swap)
    }

    private fun moveToNotification() {
        val intent = Intent(this, Notification::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_right_swap, R.anim.out_to_left_swap)
    }


    private fun moveToIdentity() {
        val intent = Intent(this, Identify::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_right_swap, R.anim.out_to_left_swap)
    }

    private fun moveToAbout() {
        val intent = Intent(this, AboutActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_right_swap, R.anim.out_to_left_swap)
    }

    /**
     * A ParseException from a bad date is thrown to the caller; in onSuccess its catch block then
     * dismisses the dialog, and no pager is built.
     */
    @Throws(ParseException::class)
    private fun splitArraylistByDate(mainlist: ArrayList<AppointmentModel>) {
        val todayDate = Date()
        val dateComparator = DateTimeComparator.getDateOnlyInstance()
        Log.e(tag, "--" + todayDate)
        for (i in mainlist.indices) {
            // Only the part before the first "T" is parsed, so a value with a time part keeps its
            // date alone; a value without "T" is parsed whole.
            val dateStr = mainlist[i].expected_on.split("T")
            val date = SimpleDateFormat("yyyy-MM-dd").parse(dateStr[0])
            Log.e(tag, "DATE-$date")
            // The comparator ignores the time of day. If the appointment's date is the day after
            // today, compare(today, date) is negative and the entry goes to laterList; the same
            // day gives 0 (today), an earlier day gives a positive result (history).
            val diff = dateComparator.compare(todayDate, date)
            if (diff == 0)
                todayList.add(mainlist[i])
            else if (diff < 0)
                laterList.add(mainlist[i])
            else if (diff > 0) {
                historyList.add(mainlist[i])
            }
        }

        Log.e(tag, " today-> " + todayList.size + " later-> " + laterList.size + " history-> " + historyList.size)
        // Builds the tabs once the lists are filled; the dialog is dismissed at the end of
        // setupViewPager.
        setupViewPager(findViewById<ViewPager>(R.id.viewpager))
    }

    private fun showProgrssDialog(msg: String) {
        // Colour and width are set again each time before the dialog is shown.
        pDialog.progressHelper.barColor = Color.parseColor("#ef6e34")
        pDialog.progressHelper.barWidth = 2
        pDialog.titleText = msg
        // The dialog cannot be dismissed by the user. It closes only in setupViewPager, onFailure,
        // the catch blocks in onSuccess, or when getAllAppointments finds no network.
        pDialog.setCancelable(false)
        pDialog.show()

    }

    private fun basicAuth() {
        // A success arrives in onSuccess tagged IDENTIFY_AUTH; the catch covers only errors thrown
        // while the request is being created.
        val url_auth = baseUrl + WebServices.END_POINT_GET_AUTHENTICATE
        if (NetworkUtil.isNetworkAvailable(this)) {
            try {
                GetVolleyRequest(this, this, WebServices.IDENTIFY_AUTH, url_auth)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show()
        }
    }

    private fun getAllAppointments() {
        val company_id = sp.getString(SPHelper.SP_REG_USER_COMPANY_CODE)
        // The query string is built from the stored company code and user id as they are; Apptype
        // is fixed to VisitorApp.
        val url = (baseUrl + WebServices.END_POINT_GET_ALL_APPOINTMENTS + "?company_ID="
                + company_id + "&einviteuser_id="
                + sp.getString(SPHelper.SP_REG_USER_ID) + "&Apptype=VisitorApp")
        if (NetworkUtil.isNetworkAvailable(this)) {
            try {
                GetVolleyDataRequest(this, this, WebServices.IDENTIFY_GET_ALL_APPOINTMENTS, url, authCode)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show()
            // This runs after the dialog was shown, so it is closed here, since no callback will
            // come.
            if (pDialog.isShowing) pDialog.dismiss()
        }
    }

    private fun parseBasicAuth(result: String) {
        // Text that is not a JSON object throws here, and onSuccess's catch dismisses the dialog.
        // optString gives an empty string when the key is absent, and the appointments request is
        // still sent.
        val response = JSONObject(result)
        authCode = response.optString(WebServices.RESPONSE_PARAMETER_AUTH_CODE)
        getAllAppointments()
    }

    private fun createArrayList(json: String): ArrayList<AppointmentModel> {
        // The anonymous subclass keeps the generic List<AppointmentModel> type, so Gson builds
        // AppointmentModel objects rather than plain maps.
        val type = object : TypeToken<List<AppointmentModel>>() {

        }.type
        var arrayList: ArrayList<AppointmentModel> = ArrayList()
        val gson = Gson()
        try {
            // Malformed JSON is caught below, and an empty list is returned in its place; that
            // empty list still goes on to build empty tabs.
            arrayList = gson.fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        } catch (e: JsonParseException) {
            e.printStackTrace()
        }

        return arrayList
    }

    private fun parseRequestAppointment(result: String) {
        val dataList: ArrayList<AppointmentModel> = createArrayList(result)
        Log.e(tag, "" + dataList.size)
        splitArraylistByDate(dataList)
    }

    /**
     * The type tag names the request this result belongs to, and it is matched ignoring case;
     * results with any other tag are ignored.
     */
    override fun onSuccess(result: String, type: String) {
        if (type.equals(WebServices.IDENTIFY_AUTH, ignoreCase = true)) {
            try {
                parseBasicAuth(result)
            } catch (e: Exception) {
                e.printStackTrace()
                if (pDialog.isShowing) pDialog.dismiss()
            }

        } else if (type.equals(WebServices.IDENTIFY_GET_ALL_APPOINTMENTS, ignoreCase = true)) {
            try {
                // Parsing fills the lists and builds the pager, and this line then sets the pager
                // up a second time from the same lists.
                parseRequestAppointment(result)
                setupViewPager(findViewById<ViewPager>(R.id.viewpager))
            } catch (e: Exception) {
                e.printStackTrace()
                if (pDialog.isShowing)
                    pDialog.dismiss()
            }
        }
    }

    /**
     * A failed request only closes the dialog. The user gets no message, and the tabs are left
     * without an adapter.
     */
    override fun onFailure(responseCode: Int, responseMessage: String) {
        if (pDialog.isShowing) pDialog.dismiss()
    }
}
