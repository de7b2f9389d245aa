package com.base

import android.content.Context
import android.util.Log
import com.base.util.PrefsStore
import com.common.game.StringDecoder

/**
 * The application context for code that has none at hand, set once when the app starts.
 */
object AppCore {

    private lateinit var appContext: Context

    @JvmStatic
    fun setContext(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context = appContext

    /** Reports an SDK failure that the ad SDK hands back while it starts. */
    @JvmStatic
    fun buriedGuFailed(info: String) {
        Log.w(StringDecoder.decode(""), info)
    }

    /** Whether the splash shows again over a running game. */
    var isJustShowStart = false
        private set

    @JvmStatic
    fun updateJustShowStart(justShowStart: Boolean) {
        isJustShowStart = justShowStart
    }

    /** The app configuration the server sent. */
    @JvmStatic
    fun saveAppConfig(config: String) = PrefsStore.putString("app_config", config)

    /** The version of the game page. */
    @JvmStatic
    fun setH5Version(version: String) = PrefsStore.putString("h5_version", version)
}
