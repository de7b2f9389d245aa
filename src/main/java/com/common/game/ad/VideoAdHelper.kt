package com.common.game.ad

import android.app.Activity
import com.common.game.StringDecoder
import com.polestar.core.adcore.core.AdWorkerParams
import com.polestar.core.base.common.ad.SceneAdRequest
import com.polestar.core.ext.AdWorkerExt
import com.polestar.core.ext.SimpleAdListenerExt
import org.json.JSONObject
import wendu.dsbridgex5.CompletionHandler

/**
 * Full-screen video ads by ad position: loads, caches and shows them. Each stage (0 failed,
 * 1 loaded, 2 shown, 3 video finished, 4 reward, 5 closed) goes to the page that asked through
 * loadAdSdk; a preload's handler gets the load's result.
 */
class VideoAdHelper(private val activity: Activity?) {

    private val workers = HashMap<String, AdWorkerExt>()
    private val loaded = HashSet<String>()
    private val showWhenLoaded = HashSet<String>()
    private val pageReporters = HashMap<String, AdResultCallback>()
    private val preloadHandlers = HashMap<String, CompletionHandler<String>>()

    /** The worker of [position], made on first use. */
    private fun worker(position: String): AdWorkerExt? {
        val activity = activity ?: return null
        return workers.getOrPut(position) {
            AdWorkerExt(activity, SceneAdRequest(position), AdWorkerParams()).apply {
                setAdListener(object : SimpleAdListenerExt() {
                    override fun onAdLoaded() {
                        loaded += position
                        report(position, 1, adInfo?.qingming())
                        if (showWhenLoaded.remove(position)) show(activity)
                    }

                    override fun onAdFailed(msg: String?) {
                        loaded -= position
                        showWhenLoaded -= position
                        report(position, 0)
                    }

                    override fun onAdShowed() = report(position, 2)
                    override fun onVideoFinish() = report(position, 3)
                    override fun onRewardFinish() = report(position, 4)

                    override fun onAdClosed() {
                        loaded -= position
                        report(position, 5)
                    }
                })
            }
        }
    }

    private fun report(position: String, stage: Int, ecpm: Double? = null) {
        val result = JSONObject()
            .put(StringDecoder.decode(""), position)
            .put(StringDecoder.decode(""), stage)
            .apply { ecpm?.let { put(StringDecoder.decode(""), it) } }
            .toString()
        pageReporters[position]?.call(result)
        if (stage <= 1) preloadHandlers.remove(position)?.complete(result)
    }

    /** Loads the ad of the page's position and shows it once loaded, reporting every stage. */
    fun loadAdSdk(json: JSONObject, callback: AdResultCallback) {
        val position = json.optString(StringDecoder.decode(""))
        val worker = worker(position) ?: return
        pageReporters[position] = callback
        if (position in loaded) {
            worker.show(activity!!)
        } else {
            showWhenLoaded += position
            worker.load()
        }
    }

    /** Loads the ad of [position]; [handler] gets the load's result. */
    fun preloadAd(position: String, handler: CompletionHandler<String>) {
        val worker = worker(position) ?: return
        preloadHandlers[position] = handler
        worker.load()
    }

    /** Loads the ad of [position] to show later. */
    fun preloadVideoAd(position: String) {
        worker(position)?.load()
    }

    /** Shows the loaded ad of the page's position. */
    fun showAd(json: JSONObject) {
        val position = json.optString(StringDecoder.decode(""))
        if (position in loaded) workers[position]?.show(activity!!)
    }
}
