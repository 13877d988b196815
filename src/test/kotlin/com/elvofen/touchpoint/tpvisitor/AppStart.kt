package com.elvofen.touchpoint.tpvisitor

import android.app.Activity
import android.os.Looper
import com.elvofen.touchpoint.tpvisitor.constants.WebServices
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start in its host, Robolectric (not part of the test run; see README): points the app
 * at the portal named by the setting portal.url, starts the launcher activity as a user who grants
 * the permissions, runs any service the app starts and prints the screen then in front.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        System.getProperty("portal.url")?.let { WebServices.BASE_URL = it }
        val screen: Activity = startApp()
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.let { service ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(service.component!!.className) as Class<android.app.Service>
            Robolectric.buildService(type, service).create().startCommand(0, 1)
        }
        shadowOf(Looper.getMainLooper()).idle()
        println("Screen in front: ${screen.javaClass.name}")
        texts(screen.window.decorView).filter { it.isNotBlank() }.forEach { println("  $it") }
    }
}
