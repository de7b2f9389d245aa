/*
 * Builds the common request parameters fresh on each call, either as an ordered map or as a Gson
 * JSON body.
 */
package com.base.util

import android.os.Build
import com.base.AppCore
import com.base.channel.ChannelConfig
import com.base.net.NetConfig
import com.google.gson.JsonObject

/**
 * The parameters every request to the app's server carries.
 */
object RequestParams {

    @JvmStatic
    fun getCommonParams(): MutableMap<String, Any> {
        val context = AppCore.getContext()
        // A new linked map on each call keeps the order shown and yields a new request id each
        // time, and callers may change it freely.
        return linkedMapOf(
            NetConfig.paramKey01 to ChannelConfig.getChannel(),
            NetConfig.paramKey02 to DeviceIdUtils.getDeviceId(context),
            NetConfig.paramKey03 to ChannelConfig.appVersion,
            NetConfig.paramKey04 to Build.VERSION.RELEASE,
            NetConfig.paramKey05 to Build.MODEL,
            NetConfig.paramKey06 to NetConfig.buildRequestId()
        )
    }

    /** The common parameters as a JSON request body. */
    @JvmStatic
    fun build(): JsonObject = JsonObject().apply {
        // Each value goes in as its string form.
        getCommonParams().forEach { (name, value) -> addProperty(name, value.toString()) }
    }
}
