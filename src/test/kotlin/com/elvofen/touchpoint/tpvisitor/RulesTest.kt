/*
 * Pins down, under Robolectric so real views and storage exist, how EditTextValidation reads and
 * judges input and how SP keeps strings and booleans; each assertion is one case the screens
 * depend on.
 */
package com.elvofen.touchpoint.tpvisitor

import android.graphics.Bitmap
import android.widget.EditText
import android.widget.TextView
import com.elvofen.touchpoint.tpvisitor.constants.SPHelper
import com.elvofen.touchpoint.tpvisitor.utils.EditTextValidation
import com.elvofen.touchpoint.tpvisitor.utils.SP
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The input rules (utils.EditTextValidation) and the stored-value rules (utils.SP) the screens rely on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun inputRules() = with(EditTextValidation) {
        // Surrounding whitespace is trimmed, while a plain TextView and null both give an empty
        // string.
        assertEquals("Ann Lee", getTextFromObjects(EditText(app).apply { setText("  Ann Lee \n") }))
        assertEquals("", getTextFromObjects(TextView(app).apply { text = "Ann" }))
        assertEquals("", getTextFromObjects(null))

        assertFalse(validateObjectValues(null))
        assertFalse(validateObjectValues(""))
        // A lone space passes, so this check does no trimming; a Bitmap passes too, so values
        // other than text count.
        assertTrue(validateObjectValues(" "))
        assertTrue(validateObjectValues(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))

        assertTrue(isValidEmail("ann.lee@example.com"))
        listOf("", "ann", "ann@", "@example.com", "ann lee@example.com").forEach { assertFalse(it, isValidEmail(it)) }

        assertTrue(isValidMobile("9876543210"))
        // As these cases fix it, a mobile number is exactly ten digits with no prefix or
        // separator.
        listOf("", "987654321", "98765432101", "+919876543210", "98765-4321", "98765 4321").forEach {
            assertFalse(it, isValidMobile(it))
        }
    }

    @Test
    fun storedValues() {
        val sp = SP(app)
        // With nothing stored yet, the reads give an empty string and false, because Robolectric
        // starts each test with a fresh application.
        assertEquals("", sp.getString(SPHelper.SP_REG_USER_ID))
        assertFalse(sp.getBoolean(SPHelper.SP_OTP_VERIFIED))
        sp.putString(SPHelper.SP_REG_USER_ID, "42")
        sp.putBoolean(SPHelper.SP_OTP_VERIFIED, true)
        // another SP over the same context sees them: one shared store
        assertEquals("42", SP(app).getString(SPHelper.SP_REG_USER_ID))
        assertTrue(SP(app).getBoolean(SPHelper.SP_OTP_VERIFIED))
    }
}
