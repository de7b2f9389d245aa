/*
 * Queues blocks on the main looper, now or after a delay in milliseconds, through one handler made
 * on first use.
 */
package com.base.util

import android.os.Handler
import android.os.Looper

/** Posts work to the main thread. */
object HandlerUtils {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(block: () -> Unit) {
        handler.post(block)
    }

    @JvmStatic
    fun postDelayed(block: () -> Unit, delayMillis: Long) {
        handler.postDelayed(block, delayMillis)
    }
}
