package com.elvofen.touchpoint.tpvisitor.activityRegisterScreen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.elvofen.touchpoint.tpvisitor.constants.SPHelper
import com.elvofen.touchpoint.tpvisitor.utils.SP

class InstallReferrerReceiver : BroadcastReceiver() {

    lateinit var sp: SP

    override fun onReceive(context: Context, intent: Intent) {
        Log.e("FARONE", "Inside receiver")
        sp = SP(context)

        // Only the Play Store install referrer broadcast is stored; any other action is just
        // logged.
        if (intent.action == "com.android.vending.INSTALL_REFERRER") {

            Log.e("FARONE", "referral if part executed")

            //  Store referrer value in shared preference
            //  Shared preference key = SP_REFERRER_RECEIVER
            val extras = intent.extras
            // With no extras or no referrer entry an empty string is stored, replacing any referrer
            // saved earlier.
            val referrerString: String = if (extras != null) extras.getString("referrer") ?: "" else ""
            sp.putString(SPHelper.SP_REFERRER_RECEIVER, referrerString)

            Log.e("FARONE", referrerString)


        } else {
            Log.e("FARONE", "referral else part executed")
        }
    }

}
