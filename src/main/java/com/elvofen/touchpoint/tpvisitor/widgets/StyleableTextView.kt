package com.elvofen.touchpoint.tpvisitor.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.utils.UiUtil

/**
 * Applies the font named by its fontAsset attribute (a file in assets/fonts).
 */
class StyleableTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    init {
        UiUtil.setCustomFont(this, context, attrs, R.styleable.StyleableTextView, R.styleable.StyleableTextView_fontAsset)
    }
}
