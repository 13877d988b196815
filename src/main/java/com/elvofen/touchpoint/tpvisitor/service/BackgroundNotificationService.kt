/*
 * Polls the portal for the registered user's messages in a two-step chain. Each new message id
 * becomes a stored row and a system notification. Each check first schedules the next one, then,
 * if a user id is stored, sends an authenticate request. That answer supplies the auth code for
 * the messages request, and both answers come back through onSuccess, told apart by their type
 * tag. keepNewMessages reads the stored list and the seen-id string at its start and writes both
 * back at its end; readList lets the list screen decode the same JSON.
 */
package com.elvofen.touchpoint.tpvisitor.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.activityNotification.Notification
import com.elvofen.touchpoint.tpvisitor.constants.SPHelper
import com.elvofen.touchpoint.tpvisitor.constants.WebServices
import com.elvofen.touchpoint.tpvisitor.networking.classes.GetVolleyDataRequest
import com.elvofen.touchpoint.tpvisitor.networking.classes.GetVolleyRequest
import com.elvofen.touchpoint.tpvisitor.networking.interfaces.VolleyRespondsListener
import com.elvofen.touchpoint.tpvisitor.utils.SP
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

/**
 * Fetches the registered user's messages from the portal, keeps the new ones in SP
 * (SP_NOTIFICATION_LIST_STRING, as JSON) and posts a system notification for each. The ids already
 * notified are kept under SP_NOTIFICATION_STRING, so a message is announced once even after the
 * list is cleared. It checks again every few minutes while it runs.
 */
class BackgroundNotificationService : Service(), VolleyRespondsListener {

    /**
     * Only this one Runnable instance is posted and removed, so removeCallbacks always finds the
     * pending check and at most one is queued.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val check = Runnable { fetchMessages() }
    private lateinit var sp: SP

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        sp = SP(this)
        // Without this, each extra start would add its own loop, since fetchMessages posts a new
        // check every time it runs.
        handler.removeCallbacks(check)
        fetchMessages()
        return START_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(check)
        super.onDestroy()
    }

    private fun fetchMessages() {
        // Scheduled before the early return, so checks keep coming while no user is registered and
        // after a failed request.
        handler.postDelayed(check, CHECK_EVERY_MS)
        if (sp.getString(SPHelper.SP_REG_USER_ID) == "") return
        GetVolleyRequest(this, this, WebServices.IDENTIFY_AUTH,
            sp.getString(SPHelper.SP_SERVICE_URL) + WebServices.END_POINT_GET_AUTHENTICATE)
    }

    override fun onSuccess(result: String?, type: String?) {
        try {
            if (type.equals(WebServices.IDENTIFY_AUTH, true)) {
                // For user id 42 the URL ends in =42 after the notification endpoint and the user
                // id parameter name.
                val url = sp.getString(SPHelper.SP_SERVICE_URL) + WebServices.END_POINT_GET_NOTIFICATION +
                        "?" + WebServices.RESPONSE_PARAMETER_USER_ID + "=" + sp.getString(SPHelper.SP_REG_USER_ID)
                // optString yields "" when the authenticate answer lacks the code, and the request
                // is still sent.
                GetVolleyDataRequest(this, this, WebServices.IDENTIFY_GET_NOTIFICATION, url,
                    JSONObject(result).optString(WebServices.RESPONSE_PARAMETER_AUTH_CODE))
            } else if (type.equals(WebServices.IDENTIFY_GET_NOTIFICATION, true)) {
                keepNewMessages(JSONArray(result))
            }
        } catch (e: Exception) {
            // An answer that is not JSON, or not an array, ends here; nothing is stored, and the
            // next scheduled check tries again.
            e.printStackTrace()
        }
    }

    /**
     * Failures are dropped; the check fetchMessages already queued retries in five minutes.
     */
    override fun onFailure(responseCode: Int, responseMessage: String?) {
    }

    private fun keepNewMessages(messages: JSONArray) {
        val list = readList(this)
        // Splitting "" gives one empty entry, so an empty store yields {""}, while a stored "a,b"
        // yields {a, b}.
        val seen = sp.getString(SPHelper.SP_NOTIFICATION_STRING).split(",").toMutableSet()
        for (i in 0 until messages.length()) {
            val message = messages.getJSONObject(i)
            // A JSON null reply is kept as null, because optString would turn it into text; other
            // missing keys fall back to 0, "" or false.
            val model = NotificationModel(
                message.optInt("id"),
                message.optInt(WebServices.RESPONSE_PARAMETER_USER_ID),
                message.optString(WebServices.RESPONSE_PARAMETER_MESSAGE_XML),
                message.optString(WebServices.RESPONSE_PARAMETER_CREATED_ON),
                message.optBoolean(WebServices.RESPONSE_PARAMETER_MARK_US_READ),
                message.optBoolean(WebServices.RESPONSE_PARAMETER_REPLY_READ),
                message.optBoolean(WebServices.RESPONSE_PARAMETER_REPLY_REQUIRED),
                if (message.isNull(WebServices.RESPONSE_PARAMETER_REPLY_XML)) null
                else message.optString(WebServices.RESPONSE_PARAMETER_REPLY_XML),
                message.optString(WebServices.RESPONSE_PARAMETER_MESSAGE_TYPE),
                message.optString(WebServices.RESPONSE_PARAMETER_MESSAGE_ID)
            )
            // add returns false for an id already in the set, so repeats are skipped both across
            // checks and within one answer.
            if (seen.add(model.msgId)) {
                list.add(model)
                notify(model)
            }
        }
        sp.putString(SPHelper.SP_NOTIFICATION_LIST_STRING, Gson().toJson(list))
        // Drops the empty entry from the split: a stored "" plus new ids m1 and m2 saves "m1,m2".
        sp.putString(SPHelper.SP_NOTIFICATION_STRING, seen.filter { it != "" }.joinToString(","))
    }

    private fun notify(model: NotificationModel) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Messages", NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Request code 0 and the same intent give one shared PendingIntent that opens the list;
        // Android 12 and later require a mutability flag such as FLAG_IMMUTABLE.
        val open = PendingIntent.getActivity(this, 0, Intent(this, Notification::class.java), PendingIntent.FLAG_IMMUTABLE)
        // The notification id comes from the message id's hash, so each message gets its own entry
        // unless two hashes match, in which case the later notification replaces the earlier one.
        manager.notify(model.msgId.hashCode(), NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(model.messageXml)
            .setContentIntent(open)
            .setAutoCancel(true)
            .build())
    }

    companion object {
        private const val CHANNEL = "messages"
        /**
         * 5 × 60 × 1000 = 300,000 ms, which is five minutes.
         */
        private const val CHECK_EVERY_MS = 5 * 60 * 1000L

        /**
         * The kept messages; empty when none are stored.
         */
        fun readList(context: Context): ArrayList<NotificationModel> {
            val json = SP(context).getString(SPHelper.SP_NOTIFICATION_LIST_STRING)
            if (json == "") return ArrayList()
            return Gson().fromJson(json, object : TypeToken<ArrayList<NotificationModel>>() {}.type)
        }
    }
}
