package com.elvofen.touchpoint.tpvisitor.activityIdentify

import android.view.View
import android.widget.ImageView

import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView

/**
 * Holds the views of one inflated layout. Every field is set in init, so none is read before it is
 * assigned.
 */
class IdentifyViewBind(view: View) {
    //    views
    lateinit var iv_qrcode: ImageView
    lateinit var tv_name: StyleableTextView
    lateinit var tv_email: StyleableTextView
    lateinit var tv_phone: StyleableTextView
    lateinit var tv_company: StyleableTextView
    lateinit var ivBack: ImageView
    lateinit var tv_header : StyleableTextView

    //    init
    init {
        this.initView(view)
    }

    /**
     * Lookups run under the given view, so it must be the activity_identify root. A missing id
     * returns null, and the assignment then throws.
     */
    private fun initView(view: View) {
        this.iv_qrcode = view.findViewById(R.id.profile_image)
        this.tv_name = view.findViewById(R.id.tv_name_qr)
        this.tv_email = view.findViewById(R.id.tv_email)
        this.tv_phone = view.findViewById(R.id.tv_phone)
        this.tv_company = view.findViewById(R.id.tv_compnay)
        this.tv_header = view.findViewById(R.id.sub_toolbar_title)
        this.ivBack = view.findViewById(R.id.iv_back)
    }


}
