/*
 * Stand-in for Umeng's share and sign-in configuration (com.umeng): keeps the WeChat app id.
 */
package com.umeng.socialize

object PlatformConfig {
    var weixinAppId: String? = null
        private set

    @JvmStatic
    fun setWeixin(appId: String, appSecret: String) {
        weixinAppId = appId
    }
}
