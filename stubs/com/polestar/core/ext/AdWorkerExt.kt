/*
 * Stand-in for the ad SDK's ad worker (com.polestar.core): there is no ad network, so a load
 * reports "loaded" with no ad (eCPM 0), a show reports "shown" and, for an ad that is not a
 * banner, "closed" once its display time is over. Each report arrives on the main thread, as the
 * SDK's do.
 */
package com.polestar.core.ext

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.polestar.core.adcore.core.AdWorkerParams
import com.polestar.core.base.common.ad.SceneAdRequest

open class SimpleAdListenerExt {
    open fun onAdLoaded() {}
    open fun onAdFailed(msg: String?) {}
    open fun onAdShowed() {}
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onVideoFinish() {}
    open fun onRewardFinish() {}
}

/** What is known of a loaded ad. */
class AdInfo(private val ecpm: Double) {
    /** The ad's eCPM. */
    fun qingming(): Double = ecpm
}

class AdWorkerExt(
    activity: Activity,
    val request: SceneAdRequest,
    private val params: AdWorkerParams?
) {
    private val main = Handler(Looper.getMainLooper())
    private var listener: SimpleAdListenerExt? = null
    private var destroyed = false
    var adInfo: AdInfo? = null
        private set

    fun setAdListener(listener: SimpleAdListenerExt) {
        this.listener = listener
    }

    fun getParams(): AdWorkerParams? = params

    fun load() = report {
        adInfo = AdInfo(0.0)
        onAdLoaded()
    }

    fun show(activity: Activity) {
        report { onAdShowed() }
        if (params?.bannerContainer == null) {
            report(DISPLAY_MILLIS) {
                onVideoFinish()
                onRewardFinish()
                onAdClosed()
            }
        }
    }

    fun destroy() {
        destroyed = true
        listener = null
    }

    private fun report(delayMillis: Long = 0, event: SimpleAdListenerExt.() -> Unit) {
        main.postDelayed({ if (!destroyed) listener?.event() }, delayMillis)
    }

    companion object {
        /** How long a full-screen ad shows before it closes. */
        const val DISPLAY_MILLIS = 1000L
    }
}
