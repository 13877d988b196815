/*
 * Looks up the five views of the request screen from the given root view once, at construction,
 * and keeps them as fields for the activity.
 */
package com.elvofen.touchpoint.tpvisitor.activityRequestScreen

import android.view.View
import android.widget.ImageView
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableEditText
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ERequestViewBind(rootView: View) {


    lateinit var etHostName: StyleableEditText
    lateinit var etHostPhone: StyleableEditText
    lateinit var etHostEmail: StyleableEditText
    lateinit var btnNext: FloatingActionButton
    lateinit var ivBack: ImageView

    /**
     * Runs at construction, so every lateinit field is set before the activity registers its
     * listeners.
     */
    init {
        initView(rootView)
    }

    private fun initView(rootView: View) = with(rootView) {

        // Each ID must exist in the root view, and its XML view class must match the declared
        // field type, or the cast fails at runtime.
        etHostName = findViewById(R.id.etHostName)
        etHostPhone = findViewById(R.id.etHostPhone)
        etHostEmail = findViewById(R.id.etHostEmail)
        btnNext = findViewById(R.id.btnNext)
        ivBack = findViewById(R.id.ivBack)
    }
}
