/*
 * Stand-in for the ad SDK's start-up configuration (com.polestar.core): a plain record of what
 * the app sets through its builder. No ad network is contacted.
 */
package com.polestar.core.adcore.core

import org.json.JSONObject

/** Supplies the request parameters the SDK adds to its own calls. */
fun interface lidong {
    fun params(): JSONObject?
}

class d private constructor(val values: Map<String, Any?>) {

    companion object {
        @JvmStatic
        fun o() = Builder()
    }

    class Builder {
        private val values = HashMap<String, Any?>()
        private fun set(key: String, value: Any?) = apply { values[key] = value }

        fun v(debug: Boolean) = set("debug", debug)
        fun Q(netMode: Int) = set("netMode", netMode)
        fun X(channelCode: String) = set("channelCode", channelCode)
        fun xiaoxue(channel: String) = set("channel", channel)
        fun guyu(productId: String) = set("productId", productId)
        fun mangzhong(buildType: String) = set("buildType", buildType)
        fun xiazhi(loadState: Int) = set("loadState", loadState)
        fun w0(value: String) = set("w0", value)
        fun r(callback: e.StatisticsCallback) = set("statistics", callback)
        fun d0(params: lidong) = set("params", params)
        fun C0(appId: String) = set("appId", appId)
        fun b(adAppId: String) = set("adAppId", adAppId)
        fun q(gameId: String) = set("gameId", gameId)
        fun x(adAppSecret: String) = set("adAppSecret", adAppSecret)
        fun w(value: String) = set("w", value)
        fun qiufen(value: String) = set("qiufen", value)
        fun u(value: String) = set("u", value)
        fun s0(serverUrl: String) = set("serverUrl", serverUrl)
        fun t0(userAgent: String) = set("userAgent", userAgent)
        fun lixia(value: String) = set("lixia", value)
        fun i0(osName: String) = set("osName", osName)
        fun j0(platform: String) = set("platform", platform)
        fun f0(mediaId: String) = set("mediaId", mediaId)
        fun chushu(appVersion: String) = set("appVersion", appVersion)
        fun e0(value: String) = set("e0", value)
        fun n0(statisticsClass: Class<*>) = set("statisticsClass", statisticsClass)
        fun k(value: Boolean) = set("k", value)
        fun shuangjiang(value: Boolean) = set("shuangjiang", value)
        fun O(value: Boolean) = set("O", value)
        fun l0(value: Boolean) = set("l0", value)
        fun lidong(log: Boolean) = set("log", log)
        fun j(value: Boolean) = set("j", value)
        fun b0(natureChannel: Int) = set("natureChannel", natureChannel)
        fun Y(list: MutableList<String>) = set("Y", list)
        fun m0(value: Boolean) = set("m0", value)
        fun Z(value: String) = set("Z", value)
        fun qingming(onError: (Int, String) -> Unit) = set("onError", onError)
        fun hanglu() = d(HashMap(values))
    }
}
