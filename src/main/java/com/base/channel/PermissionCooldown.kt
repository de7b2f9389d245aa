package com.base.channel

import com.base.util.PrefsStore

object PermissionCooldown {

    private const val cooldownMillis = 24L * 3600L * 1000L

    private fun readLastTime(permissionScene: String): Long =
        PrefsStore.getLong(permissionScene)

    fun writeLastTime(permissionScene: String) {
        PrefsStore.putLong(permissionScene, System.currentTimeMillis())
    }

    /** True once more than a day has passed since the last recorded time for the scene. */
    fun isCooldownExpired(permissionScene: String): Boolean {
        val now = System.currentTimeMillis()
        val last = readLastTime(permissionScene)
        return now - last > cooldownMillis
    }
}
