/*
 * Shows the text of one notification, passed in the launching intent under IN_NOTIFICATION_DATA,
 * on a detail screen. The back icon and the OK button both call onBackPressed, so every exit by
 * these controls gets the same slide transition.
 */
package com.elvofen.touchpoint.tpvisitor.activityNotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.constants.IntentHelper
import com.elvofen.touchpoint.tpvisitor.utils.UiUtil

class NotificationDetails : AppCompatActivity() , View.OnClickListener {

    lateinit var mInitView: NotificationDetailsViewbind

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_notification_details, null, false)
        setContentView(view)
        mInitView=NotificationDetailsViewbind(view)
        UiUtil.darkenStatusBar(this, R.color.orangeToolbar)

        // getStringExtra gives null if the extra is absent, and that null goes straight into the
        // text view.
        val passValue=intent.getStringExtra(IntentHelper.IN_NOTIFICATION_DATA);
        mInitView.tvValue.text=passValue

        mInitView.tv_ok_button.setOnClickListener(this)
        mInitView.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.iv_back -> {
            this.onBackPressed()
        }
        R.id.tv_ok_button -> {
        this.onBackPressed()
    }
    }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super so the transition applies to the activity that is closing. Both
        // click paths get it because they call this method.
        overridePendingTransition(R.anim.in_from_left_swap, R.anim.out_to_right_swap)
    }
}
