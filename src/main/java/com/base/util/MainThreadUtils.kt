package com.base.util

import android.os.Looper

/** Runs work on the main thread: at once when already there, else posted to it. */
object MainThreadUtils {

    @JvmStatic
    fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else HandlerUtils.post(block)
    }
}
