/*
 * Shows the about screen with a tinted status bar and the app's version name, read from the
 * package manager, after a fixed prefix; the back arrow and the system back both close the screen
 * with a slide transition.
 */
package com.elvofen.touchpoint.tpvisitor.activityAbout

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.utils.UiUtil
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView

class AboutActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        UiUtil.darkenStatusBar(this, R.color.orangeToolbar)

        try {
            // Flags 0 asks for no extra package detail; a failed lookup only prints the stack
            // trace and leaves the version text as the layout sets it.
            val versionName = packageManager.getPackageInfo(packageName, 0).versionName
            val textView = findViewById<StyleableTextView>(R.id.tv_version)
            textView.text = "Version : 10.24.${versionName}"
        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
            nameNotFoundException.printStackTrace()
        }

        findViewById<ImageView>(R.id.arrow_back_image).setOnClickListener {
            onBackPressed()
        }


    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.in_from_left_swap, R.anim.out_to_right_swap);
    }
}
