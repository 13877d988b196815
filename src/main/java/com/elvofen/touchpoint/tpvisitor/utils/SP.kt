package com.elvofen.touchpoint.tpvisitor.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored values, kept in one SharedPreferences file. Unset strings read as "" and unset
 * booleans as false.
 */
class SP(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("tpvisitor", Context.MODE_PRIVATE)

    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
