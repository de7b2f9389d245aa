package com.base.net

/** The host of the app's API. */
object ApiConfig {
    @JvmStatic
    fun getHost(): String = NetConfig.baseUrl
}
