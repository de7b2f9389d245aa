package com.base.util

import android.content.Context
import android.content.SharedPreferences
import com.base.AppCore

/**
 * The app's own small settings, kept in SharedPreferences. Each type has keys of its own, so a
 * name used for a flag and for a time holds both.
 */
object PrefsStore {

    private const val KEY_ACTIVATE_FINISHED = "activate_finished"
    private const val KEY_INSTALL_REPORT_TIME = "install_report_time"

    private val prefs: SharedPreferences
        get() = AppCore.getContext().getSharedPreferences("prefs_store", Context.MODE_PRIVATE)

    @JvmStatic
    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong("l:$key", default)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong("l:$key", value).apply()

    @JvmStatic
    fun getString(key: String, default: String = ""): String = prefs.getString("s:$key", default) ?: default

    @JvmStatic
    fun putString(key: String, value: String) = prefs.edit().putString("s:$key", value).apply()

    @JvmStatic
    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean("b:$key", default)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean("b:$key", value).apply()

    @JvmStatic
    fun setActivateFinished(finished: Boolean) = putBoolean(KEY_ACTIVATE_FINISHED, finished)

    @JvmStatic
    fun installReportTime(): Long = getLong(KEY_INSTALL_REPORT_TIME)

    @JvmStatic
    fun saveInstallReportTime(time: Long) = putLong(KEY_INSTALL_REPORT_TIME, time)
}
