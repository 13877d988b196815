/*
 * Drives the launcher screen through Robolectric to check two things: that it asks for camera,
 * storage and contacts permissions, and that once all are granted it opens registration, OTP or
 * the dashboard according to what SP holds. The routing tests use startApp, which grants
 * everything and waits out the splash delay. The denial tests call onRequestPermissionsResult
 * directly with denied or empty results and expect a toast and a finishing screen. Before each
 * test, the app's base URL is pointed at the local portal server.
 */
package com.elvofen.touchpoint.tpvisitor

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.DashBoardActivity
import com.elvofen.touchpoint.tpvisitor.activityOtpScreen.OTPActivity
import com.elvofen.touchpoint.tpvisitor.activityRegisterScreen.RegistrationActivity
import com.elvofen.touchpoint.tpvisitor.activitySplashScreen.SplashScreenActivity
import com.elvofen.touchpoint.tpvisitor.constants.SPHelper
import com.elvofen.touchpoint.tpvisitor.utils.SP
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J1: the launcher asks for permissions, then routes by the stored registration state. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private val sp = SP(RuntimeEnvironment.getApplication())

    @Before
    fun portal() = Portal.pointAppAtIt()

    @Test
    fun freshInstallOpensRegistration() {
        assertTrue(startApp<Activity>() is RegistrationActivity)
    }

    @Test
    fun storedUserOpensOtp() {
        // A user id alone, with SP_OTP_VERIFIED still false, routes to the OTP screen.
        sp.putString(SPHelper.SP_REG_USER_ID, "7")
        assertTrue(startApp<Activity>() is OTPActivity)
    }

    @Test
    fun verifiedUserOpensDashboard() {
        sp.putString(SPHelper.SP_REG_USER_ID, "7")
        sp.putBoolean(SPHelper.SP_OTP_VERIFIED, true)
        assertTrue(startApp<Activity>() is DashBoardActivity)
    }

    @Test
    fun denialWithRationaleToastsAndFinishes() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val asked = shadowOf(splash).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS), asked.requestedPermissions.toList())
        // With a rationale to show for the camera, the denial counts as one the user could still
        // reverse.
        shadowOf(splash.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertEquals("Permission required", ShadowToast.getTextOfLatestToast())
        assertTrue(splash.isFinishing)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        // only the permission request was started, no screen
        assertNull(shadowOf(splash).nextStartedActivity.component)
        // nextStartedActivity removes what it returns, so this second call checks that no screen
        // followed the permission request.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun permanentDenialOrCancelToastsAndFinishes() {
        // First comes a partial grant with no rationale set, then empty arrays, which is what the
        // system passes when the request is cancelled.
        listOf(intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED),
            intArrayOf()).forEach { results ->
            ShadowToast.reset()
            val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
            val asked = shadowOf(splash).lastRequestedPermission
            splash.onRequestPermissionsResult(asked.requestCode, if (results.isEmpty()) arrayOf() else asked.requestedPermissions, results)
            assertEquals("Permission required", ShadowToast.getTextOfLatestToast())
            assertTrue(splash.isFinishing)
        }
    }
}
