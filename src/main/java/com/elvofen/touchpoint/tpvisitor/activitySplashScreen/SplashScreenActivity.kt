/*
 * Shows a splash screen, asks for runtime permissions, then routes the user to the next screen
 * according to saved preferences. onCreate loads the SP wrapper, sets the status bar colour and
 * starts Crashlytics, then calls checkRunTimePermission. On API 23 and above, the permission
 * callback decides whether delayAndNavigate runs; below that it runs at once. delayAndNavigate
 * posts a runnable on the shared handler that waits DELAY milliseconds, reads the stored user ID
 * and OTP flag, and opens the dashboard, OTP or registration screen. onDestroy clears that same
 * handler.
 */
package com.elvofen.touchpoint.tpvisitor.activitySplashScreen

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.DashBoardActivity
import com.elvofen.touchpoint.tpvisitor.activityOtpScreen.OTPActivity
import com.elvofen.touchpoint.tpvisitor.activityRegisterScreen.RegistrationActivity
import com.elvofen.touchpoint.tpvisitor.constants.SPHelper
import com.elvofen.touchpoint.tpvisitor.utils.SP
import com.elvofen.touchpoint.tpvisitor.utils.UiUtil
import com.crashlytics.android.Crashlytics
import io.fabric.sdk.android.Fabric

class SplashScreenActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any path can reach delayAndNavigate; reading it earlier would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var sp: SP
    val TAG = "SPLASHSCREEN"
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * delayed runnable runs on the main thread.
     */
    private val handler = Handler()

    companion object {
        // Milliseconds, so navigation happens 3 seconds after the post.
        private const val DELAY: Int = 3000

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        sp = SP(this)
        UiUtil.setSatColor(this, R.color.white)
        Fabric.with(this, Crashlytics())
        checkRunTimePermission()
    }

    // Leaving the screen during the delay cancels the pending navigation.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun delayAndNavigate() {
        handler.postDelayed({

            // A stored non-empty user ID together with a true OTP flag means the user is fully
            // verified and goes straight to the dashboard.
            if (sp.getString(SPHelper.SP_REG_USER_ID) != "" && sp.getBoolean(SPHelper.SP_OTP_VERIFIED)) {
                val intent = Intent(this@SplashScreenActivity, DashBoardActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                finish()
                startActivity(intent)
                overridePendingTransition(R.anim.in_from_right_swap, R.anim.out_to_left_swap)
            } else if (sp.getString(SPHelper.SP_REG_USER_ID) != "") {
                val intent = Intent(this@SplashScreenActivity, OTPActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                finish()
                startActivity(intent)
                overridePendingTransition(R.anim.in_from_right_swap, R.anim.out_to_left_swap)
            } else {
                val intent = Intent(this@SplashScreenActivity, RegistrationActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                finish()
                startActivity(intent)
                overridePendingTransition(R.anim.in_from_right_swap, R.anim.out_to_left_swap)
            }
        }, DELAY.toLong())
    }

    private fun checkRunTimePermission() {
        val permission: Array<String> = arrayOf(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS)

        // Request code 11111 must match the branch in onRequestPermissionsResult; below API 23
        // there is no runtime prompt, so navigation is scheduled immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requestPermissions(permission, 11111) else delayAndNavigate()

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            11111 -> {
                // Navigation depends on the result of the last permission in the list
                var checkGrant: Boolean = false
                // An empty result array, as from a cancelled request, or a last permission denied
                // without a rationale, such as "don't ask again", leaves checkGrant false, so nothing
                // navigates and the screen toasts and finishes.
                grantResults.indices
                        .forEach {
                            // Each pass overwrites the flag; for example, results DENIED, GRANTED,
                            // GRANTED end with checkGrant true.
                            checkGrant = grantResults[it] == PackageManager.PERMISSION_GRANTED
                            // A denial for which the system would still show a rationale toasts
                            // and finishes inside the loop, which can happen once per such
                            // permission.
                            if (grantResults[it] == PackageManager.PERMISSION_DENIED && shouldShowRequestPermissionRationale(permissions[it])) {
                                Toast.makeText(this, "Permission required", Toast.LENGTH_SHORT).show()
                                finish()
                            }
                        }

                if (checkGrant) delayAndNavigate()
                else if (!isFinishing) {
                    Toast.makeText(this, "Permission required", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
    }
}
