/*
 * Stores the activation flag and the install report time in the prefs_store file, keyed by type
 * through TypedPrefs.
 */
package com.base.util

/** The app's own small settings. */
object PrefsStore : TypedPrefs("prefs_store") {

    private const val KEY_ACTIVATE_FINISHED = "activate_finished"
    private const val KEY_INSTALL_REPORT_TIME = "install_report_time"

    @JvmStatic
    fun setActivateFinished(finished: Boolean) = putBoolean(KEY_ACTIVATE_FINISHED, finished)

    /**
     * Zero until a time is saved.
     */
    @JvmStatic
    fun installReportTime(): Long = getLong(KEY_INSTALL_REPORT_TIME)

    @JvmStatic
    fun saveInstallReportTime(time: Long) = putLong(KEY_INSTALL_REPORT_TIME, time)
}
