/*
 * Applies fonts from the app's assets to text views, and sets or darkens the window's status bar
 * color. Both setCustomFont overloads lead into getFont, which loads the font and stores it in a
 * shared cache under a lock. The status bar methods write the window's statusBarColor, two of them
 * only on Lollipop or later.
 */
package com.elvofen.touchpoint.tpvisitor.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.lang.ref.SoftReference
import java.util.Hashtable

object UiUtil {

    /**
     * Keys are font file names; soft references let the garbage collector clear entries under
     * memory pressure.
     */
    private val fontCache = Hashtable<String, SoftReference<Typeface>>()

    fun setCustomFont(view: View, ctx: Context, attrs: AttributeSet, attributeSet: IntArray, fontId: Int) {
        val customFontTypedArray = ctx.obtainStyledAttributes(attrs, attributeSet)
        val customFont = customFontTypedArray.getString(fontId)
        // If the attribute is absent, getString returns null and the !! throws before recycle
        // runs.
        setCustomFont(view, ctx, customFont!!)
        customFontTypedArray.recycle()
    }

    fun setCustomFont(view: View, ctx: Context, customFont: String): Boolean {
        // A null or empty name returns false and leaves the view unchanged.
        if (TextUtils.isEmpty(customFont)) return false

        return try {
            val tf = getFont(ctx, customFont)
            // Button is a TextView subclass, so only views that are not TextViews reach the cast,
            // which throws and is turned into false.
            if (view is TextView)
                view.typeface = tf
            else
                (view as Button).typeface = tf
            true
        } catch (e: Exception) {
            Log.e("AppUtil", "Could not get typface  $customFont")
            false
        }

    }

    fun getFont(c: Context, name: String): Typeface {
        synchronized(fontCache) {
            fontCache[name]
            // A name such as "Roboto.ttf" loads fonts/Roboto.ttf; a missing file throws here.
            val tf = Typeface.createFromAsset(c.assets, "fonts/$name")
            fontCache[name] = SoftReference(tf)
            return tf
        }
    }

    fun darkenStatusBar(activity: Activity, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The color here is a resource id, while setStatusBarColor takes a color value.
            activity.window.statusBarColor = darkenColor(ContextCompat.getColor(activity, color))
        }
    }

    /**
     * Takes a color value, whereas darkenStatusBar and setSatColor take resource ids.
     */
    fun setStatusBarColor(activity: Activity, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.statusBarColor = color
        }
    }

    private fun darkenColor(color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Scales brightness to 80%, so a value of 1.0 becomes 0.8 while hue and saturation stay
        // the same.
        hsv[2] *= 0.8f
        return Color.HSVToColor(hsv)
    }

    fun setSatColor(activity: Activity, color: Int) {

        val window = activity.window
        // Clearing translucency and enabling drawing of system bar backgrounds lets statusBarColor
        // take effect; this method has no API level check.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, color)

    }


}
