package com.elvofen.touchpoint.tpvisitor.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.utils.UiUtil

/**
 * Applies the font named by its fontAsset attribute (a file in assets/fonts).
 */
class StyleableButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {
    init {
        UiUtil.setCustomFont(this, context, attrs, R.styleable.StyleableButton, R.styleable.StyleableButton_fontAsset)
    }
}
