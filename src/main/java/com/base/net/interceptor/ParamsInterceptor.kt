package com.base.net.interceptor

import android.content.Context
import com.base.util.RequestParams
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the common parameters (channel, device, version, request id) to every request's query.
 */
class ParamsInterceptor(context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
        RequestParams.getCommonParams().forEach { (name, value) ->
            url.setQueryParameter(name, value.toString())
        }
        return chain.proceed(request.newBuilder().url(url.build()).build())
    }
}
