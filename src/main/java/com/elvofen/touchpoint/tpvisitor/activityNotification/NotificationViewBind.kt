package com.elvofen.touchpoint.tpvisitor.activityNotification

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView

/**
 * Holds the notification list screen's views. The view must contain rv_list, iv_back and
 * sub_toolbar_clear, or the non-null assignments throw during construction.
 */
class NotificationViewBind(view: View) {

    lateinit var rv_list: RecyclerView
    lateinit var ivBack: ImageView

    lateinit var tvClear: StyleableTextView

    init {
        initView(view)
    }

    private fun initView(view: View) {
        rv_list = view.findViewById(R.id.rv_list)
        ivBack = view.findViewById(R.id.iv_back)
        tvClear = view.findViewById(R.id.sub_toolbar_clear)

    }
}
