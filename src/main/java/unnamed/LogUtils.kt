package unnamed

import android.util.Log
import com.base.util.AppEnv

/** Logs to logcat when the build logs. */
object LogUtils {
    @JvmStatic
    fun d(message: String, tag: String) {
        if (AppEnv.isLogEnabled()) Log.d(tag, message)
    }

    @JvmStatic
    fun w(message: String, tag: String) {
        if (AppEnv.isLogEnabled()) Log.w(tag, message)
    }
}
