package com.base.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * A stable id for this device: its ANDROID_ID, or a random id kept from the first call.
 */
object DeviceIdUtils {

    private const val KEY_DEVICE_ID = "device_id"

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String {
        PrefsStore.getString(KEY_DEVICE_ID).takeIf { it.isNotEmpty() }?.let { return it }
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
        PrefsStore.putString(KEY_DEVICE_ID, id)
        return id
    }
}
