package com.common.game.utils

import android.content.Context
import android.content.SharedPreferences
import com.base.AppCore

/**
 * The game's own settings, kept in SharedPreferences. Each type has keys of its own, so a name
 * used for a flag and for a time holds both.
 */
object SharedPreferencesUtil {

    private val prefs: SharedPreferences
        get() = AppCore.getContext().getSharedPreferences("game_prefs", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, default: Boolean = false) = prefs.getBoolean("b:$key", default)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean("b:$key", value).apply()

    @JvmStatic
    fun getLong(key: String, default: Long = 0L) = prefs.getLong("l:$key", default)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong("l:$key", value).apply()

    @JvmStatic
    fun getString(key: String, default: String = ""): String = prefs.getString("s:$key", default) ?: default

    @JvmStatic
    fun putString(key: String, value: String) = prefs.edit().putString("s:$key", value).apply()
}
