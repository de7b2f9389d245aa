package com.base.channel

import com.base.util.PrefsStore

/**
 * Remembers which one-time steps are done, across restarts.
 */
object FirstTimeChecker {

    private fun key(name: String) = "first_time_$name"

    @JvmStatic
    fun isFirstTime(name: String): Boolean = !PrefsStore.getBoolean(key(name))

    @JvmStatic
    fun markDone(name: String) = PrefsStore.putBoolean(key(name), true)
}
