package com.elvofen.touchpoint.tpvisitor.utils

import android.util.Patterns
import android.widget.EditText

object EditTextValidation {

    /**
     * The trimmed text of an EditText (a PinView is one too); "" for anything else.
     */
    fun getTextFromObjects(view: Any?): String = (view as? EditText)?.text?.toString()?.trim() ?: ""

    /**
     * False for null or an empty string, true for any other value, so it also tells whether a
     * picked Bitmap exists.
     */
    fun validateObjectValues(value: Any?): Boolean = value != null && value != ""

    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Ten digits, as the contact pickers keep them.
     */
    fun isValidMobile(phone: String): Boolean = phone.matches(Regex("[0-9]{10}"))
}
