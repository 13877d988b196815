/*
 * Finds the registration screen's avatar image, five text fields and submit button inside the
 * given view once, at construction, and keeps them for later use.
 */
package com.elvofen.touchpoint.tpvisitor.activityRegisterScreen

import android.view.View
import android.widget.ImageView
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableEditText
import com.google.android.material.floatingactionbutton.FloatingActionButton

class RegisterViewBind(view: View) {

    lateinit var mProfileAvatar: ImageView
    lateinit var mFirstName : StyleableEditText
    lateinit var mLastName : StyleableEditText
    lateinit var mEmail: StyleableEditText
    lateinit var mPhone : StyleableEditText
    lateinit var mCompanyCode: StyleableEditText
    lateinit var mSubmitNext: FloatingActionButton

    /**
     * This runs during construction, so every field is assigned before the constructor returns and
     * callers can read them without an uninitialized-property error.
     */
    init {
        initView(view)
    }

    /**
     * Each lookup takes the widget type of the field it is assigned to, so these ids must belong
     * to widgets of those types.
     */
    private fun initView(view: View) {
        mProfileAvatar = view.findViewById(R.id.profile_image)
        mFirstName = view.findViewById(R.id.et_first_name)
        mLastName = view.findViewById(R.id.et_last_name)
        mEmail = view.findViewById(R.id.et_email)
        mPhone = view.findViewById(R.id.et_phone)
        mCompanyCode = view.findViewById(R.id.et_company_code)
        mSubmitNext = view.findViewById(R.id.fab_register)
    }
}
