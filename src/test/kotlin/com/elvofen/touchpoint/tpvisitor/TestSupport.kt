package com.elvofen.touchpoint.tpvisitor

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elvofen.touchpoint.portal.PortalServer
import com.elvofen.touchpoint.tpvisitor.constants.SPHelper
import com.elvofen.touchpoint.tpvisitor.constants.WebServices
import com.elvofen.touchpoint.tpvisitor.utils.SP
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Paths
import java.time.Duration
import java.util.Base64

/** The portal stand-in, started once per test JVM on a free port of this machine. */
object Portal {
    val server: PortalServer by lazy { PortalServer.start(0, Paths.get("stubs/portal/portal-data.json")) }

    fun pointAppAtIt() {
        WebServices.BASE_URL = server.baseUrl()
    }
}

/** Runs the main looper until the condition holds (Volley answers on it), at most [seconds]. */
fun waitUntil(seconds: Long = 15, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "condition not met in $seconds s" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Starts the activity an intent names, as the system would. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

/** The activity the given one started last, started in turn. */
fun <T : Activity> follow(from: Activity): T = launch(shadowOf(from).nextStartedActivity)

/**
 * Starts the manifest's launcher activity, grants the permissions it asks for and lets the splash
 * delay pass; returns the screen it routes to.
 */
fun <T : Activity> startApp(): T {
    val app = RuntimeEnvironment.getApplication()
    val splash: Activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    val asked = shadowOf(splash).lastRequestedPermission
    shadowOf(app).grantPermissions(*asked.requestedPermissions)
    splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    return follow(splash)
}

/** Every text shown under the view, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

// ---- a registered, verified user, and the portal called as the app calls it ----

internal fun app() = RuntimeEnvironment.getApplication()
internal fun sp() = SP(app())
internal fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

/** Runs [block] with no active network, then gives the network back. */
internal fun offline(block: () -> Unit) {
    val cm = app().getSystemService(ConnectivityManager::class.java)
    val online = cm.activeNetworkInfo
    shadowOf(cm).setActiveNetworkInfo(null)
    try { block() } finally { shadowOf(cm).setActiveNetworkInfo(online) }
}

/** Calls the portal as the app would: a Basic login for a tpak token, then the request with it. */
internal fun portal(method: String, path: String, body: String? = null, form: Boolean = false): String {
    fun call(m: String, p: String, token: String?): String {
        val c = URL(Portal.server.baseUrl() + p).openConnection() as HttpURLConnection
        c.requestMethod = m
        if (token == null) c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("API_USER:API_PASSWORD".toByteArray()))
        else c.setRequestProperty("tpak", token)
        if (body != null && token != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", if (form) "application/x-www-form-urlencoded" else "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.bufferedReader().readText()
    }
    return call(method, path, JsonParser.parseString(call("GET", "authenticate", null)).asJsonObject["tpak"].asString)
}

internal fun spUser(id: String, phone: String, name: String, email: String) {
    mapOf(SPHelper.SP_REG_USER_ID to id, SPHelper.SP_REG_USER_FULLNAME to name, SPHelper.SP_REG_USER_EMAIL to email,
        SPHelper.SP_REG_USER_PHONE to phone, SPHelper.SP_REG_USER_COUNTRY_CODE to "+91",
        SPHelper.SP_REG_USER_COMPANY_CODE to "ABB", SPHelper.SP_SERVICE_URL to Portal.server.baseUrl()).forEach(sp()::putString)
    sp().putBoolean(SPHelper.SP_OTP_VERIFIED, true)
}

/** Registers a visitor of ABB at the portal and stores it in SP as verified; returns its id. */
internal fun signIn(phone: String, name: String, email: String): String {
    val user = JsonObject().apply {
        addProperty("company_id", "ABB"); addProperty("name", name); addProperty("mobile_no", "+91$phone")
        addProperty("email_id", email); addProperty("AppType", "VisitorApp")
    }
    val id = JsonParser.parseString(portal("POST", "register", user.toString())).asJsonObject["id"].asString
    spUser(id, phone, name, email)
    return id
}

internal fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
