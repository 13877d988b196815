package com.elvofen.touchpoint.tpvisitor

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elvofen.touchpoint.portal.PortalServer
import com.elvofen.touchpoint.tpvisitor.constants.WebServices
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths
import java.time.Duration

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
