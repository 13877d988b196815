package com.elvofen.touchpoint.tpvisitor.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.utils.UiUtil

/**
 * Applies the font named by its fontAsset attribute (a file in assets/fonts).
 */
class StyleableEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {
    init {
        UiUtil.setCustomFont(this, context, attrs, R.styleable.StyleableEditText, R.styleable.StyleableEditText_fontAsset)
    }
}
