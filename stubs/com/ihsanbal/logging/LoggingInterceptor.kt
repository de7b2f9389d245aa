/*
 * Stand-in for the OkHttp logging interceptor (com.ihsanbal.logging): logs each request's method
 * and URL and each response's code to logcat under the builder's tag, when loggable.
 */
package com.ihsanbal.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

enum class Level { NONE, BASIC, HEADERS, BODY }

class LoggingInterceptor private constructor(
    private val tag: String,
    private val loggable: Boolean,
    private val level: Level,
    private val priority: Int
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!loggable || level == Level.NONE) return chain.proceed(request)
        Log.println(priority, tag, "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        Log.println(priority, tag, "<-- ${response.code} ${request.url}")
        return response
    }

    class Builder {
        private var tag = "LoggingI"
        private var loggable = false
        private var level = Level.BASIC
        private var priority = Log.INFO

        /** The log tag. */
        fun tag(tag: String) = apply { this.tag = tag }

        /** Whether anything is logged. */
        fun loggable(loggable: Boolean) = apply { this.loggable = loggable }

        fun setLevel(level: Level) = apply { this.level = level }

        /** The log priority, as in okhttp3's Platform (the same numbers as android.util.Log). */
        fun log(priority: Int) = apply { this.priority = priority }

        fun build() = LoggingInterceptor(tag, loggable, level, priority)
    }
}
