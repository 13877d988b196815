/*
 * Builds and shows SweetAlert dialogs for progress, plain messages, errors, warnings and success
 * on the given context. Each method creates a new dialog and shows it at once. Only the progress
 * method returns its dialog, so its caller must keep that dialog and dismiss it. The success
 * dialog's confirm button is the only place here that starts an activity, restarting the task at
 * the dashboard. The class holds no state, so its methods can be called in any order.
 */
package com.elvofen.touchpoint.tpvisitor.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color

import cn.pedant.SweetAlert.SweetAlertDialog

import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.DashBoardActivity

class DialogHelper {
    fun showProgressDialog(context: Context, message: String, isSpinning: Boolean): SweetAlertDialog {
        val alertDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
        // Color.parseColor throws IllegalArgumentException if this hex string is malformed.
        alertDialog.progressHelper.barColor = Color.parseColor("#A5DC86")
        alertDialog.progressHelper.barWidth = 2
        alertDialog.setTitleText(message)
        // Back press and outside taps cannot dismiss the progress dialog; the caller dismisses the
        // returned dialog.
        alertDialog.setCancelable(false)
        alertDialog.show()
        return alertDialog
    }

    fun showOnlyMessage(context: Context, message: String) {
        // Uses the library's default dialog type and shows the message as the title, with no
        // content text.
        val alertDialog = SweetAlertDialog(context)
        alertDialog.setTitleText(message)
        alertDialog.show()
    }

    fun showMessageWithTitle(context: Context, title: String, message: String) {
        val alertDialog = SweetAlertDialog(context)
        alertDialog.setTitleText(title)
        alertDialog.setContentText(message)
        alertDialog.show()
    }

    fun showErrorMessage(context: Context, message: String) {
        val alertDialog = SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
        alertDialog.setTitleText("There's a glitch!")
        alertDialog.setContentText(message)
        alertDialog.show()
    }

    fun showWarningMessage(context: Context, message: String) {
        val alertDialog = SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
        alertDialog.setTitleText("Be cautious!")
        alertDialog.setContentText(message)
        alertDialog.setConfirmText("OK")

        alertDialog.show()
    }

    fun showSuccessMessage(context: Context, message: String) {
        val alertDialog = SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
        alertDialog.setTitleText("That's awesome")
        alertDialog.setContentText(message)
        // Confirming closes the dialog and opens the dashboard.
        alertDialog.setConfirmClickListener { sweetAlertDialog ->
            val intent = Intent(context, DashBoardActivity::class.java)
            // These flags clear the current task, so the dashboard starts as its only activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            // The dialog is dismissed before the activity starts, so it does not outlive the
            // screen that the cleared task removes; NEW_TASK also lets a non-activity context
            // start the dashboard.
            sweetAlertDialog.dismiss()
            context.startActivity(intent)
        }
        alertDialog.show()
    }
}
