package unnamed

import com.base.util.HandlerUtils
import com.base.util.MainThreadUtils

object MainThreadRunner {
    /** Runs [runnable] on the main thread: posted when [alwaysPost], else at once if already there. */
    @JvmStatic
    fun runOnMainThread(runnable: Runnable, alwaysPost: Boolean) {
        if (alwaysPost) HandlerUtils.post { runnable.run() } else MainThreadUtils.runOnMain { runnable.run() }
    }
}
