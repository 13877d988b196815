package com.elvofen.touchpoint.tpvisitor.activityNotification

import android.view.View
import android.widget.ImageView
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView

/**
 * Looks up the detail screen's views once, at construction. The view must contain iv_back,
 * tv_value and tv_ok_button, or the non-null assignments throw.
 */
class NotificationDetailsViewbind(view: View)  {

    lateinit var tvValue: StyleableTextView

    lateinit var ivBack: ImageView
    lateinit var tv_ok_button: StyleableTextView


    init {
        initView(view)
    }

    private fun initView(view: View) {
        ivBack=view.findViewById(R.id.iv_back)
        tvValue=view.findViewById(R.id.tv_value)
        tv_ok_button=view.findViewById(R.id.tv_ok_button)

    }


}
