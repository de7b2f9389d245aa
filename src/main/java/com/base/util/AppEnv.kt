package com.base.util

import android.content.pm.ApplicationInfo
import com.base.AppCore

/**
 * The build's environment: a debuggable build logs and talks to the test server.
 */
object AppEnv {

    @JvmStatic
    fun isDebugMode(): Boolean =
        AppCore.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmStatic
    fun isLogEnabled(): Boolean = isDebugMode()

    @JvmStatic
    fun isTestServer(): Boolean = isDebugMode()
}
