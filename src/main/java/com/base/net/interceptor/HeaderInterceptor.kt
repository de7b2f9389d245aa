package com.base.net.interceptor

import android.content.Context
import com.base.net.NetConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers the app's server reads to every request: JSON is accepted, and the request
 * carries the channel's authorisation.
 */
class HeaderInterceptor(context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().header("Accept", "application/json")
        if (NetConfig.header.isNotEmpty()) {
            builder.header(NetConfig.header, NetConfig.authHeader)
        }
        return chain.proceed(builder.build())
    }
}
