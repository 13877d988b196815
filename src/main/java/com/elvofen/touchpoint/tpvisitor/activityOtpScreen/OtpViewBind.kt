/*
 * Finds the code-entry PinView and the submit button in the OTP layout once, at construction. Both
 * ids must exist, or the non-null assignments throw.
 */
package com.elvofen.touchpoint.tpvisitor.activityOtpScreen

import android.view.View
import com.chaos.view.PinView
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableButton

class OtpViewBind(view: View) {

    lateinit var mPinView: PinView
    lateinit var mSubmit: StyleableButton

    init {
        initView(view)
    }

    private fun initView(view: View) {
        mPinView = view.findViewById(R.id.pinView)
        mSubmit = view.findViewById(R.id.submit_button)
    }
}
