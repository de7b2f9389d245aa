package com.base.util

import android.content.Context
import android.content.SharedPreferences
import com.base.AppCore

/**
 * Settings kept in the SharedPreferences file [fileName]. Each type has keys of its own, so a
 * name used for a flag and for a time holds both.
 */
open class TypedPrefs(private val fileName: String) {

    private val prefs: SharedPreferences
        get() = AppCore.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong("l:$key", default)

    fun putLong(key: String, value: Long) = prefs.edit().putLong("l:$key", value).apply()

    fun getString(key: String, default: String = ""): String = prefs.getString("s:$key", default) ?: default

    fun putString(key: String, value: String) = prefs.edit().putString("s:$key", value).apply()

    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean("b:$key", default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean("b:$key", value).apply()
}
