package com.common.game.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.common.game.App
import com.common.game.R
import com.common.game.StringDecoder
import com.polestar.core.adcore.core.AdWorkerParams
import com.polestar.core.base.common.ad.SceneAdRequest
import com.polestar.core.ext.AdWorkerExt
import com.polestar.core.ext.SimpleAdListenerExt

/**
 * The splash: covers the start page while the splash ad is loaded and shown, and lets the page
 * load behind it. When the ad fails or closes, the splash ends; if the app is in the background
 * then, it ends when the app returns.
 */
class StartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface FinishStartViewCallback {
        /** The game page may start loading behind the splash. */
        fun startLoadPage()

        /** The splash ad loaded. */
        fun onAdLoaded()

        /** The splash is over. */
        fun finishStartView()
    }

    private var callback: FinishStartViewCallback? = null
    private var isFirstInto = false
    private var adWorker: AdWorkerExt? = null
    private var isPaused = false
    private var isFinishPending = false

    init {
        setBackgroundColor(Color.parseColor("#FFF3E0"))
        addView(TextView(context).apply {
            setText(R.string.app_name)
            textSize = 28f
            setTextColor(Color.parseColor("#5D4037"))
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setFirstInto(firstInto: Boolean) {
        isFirstInto = firstInto
    }

    fun setFinishStartViewCallback(callback: FinishStartViewCallback) {
        this.callback = callback
    }

    fun start(activity: Activity) {
        isPaused = false
        callback?.startLoadPage()
        adWorker?.destroy()
        adWorker = AdWorkerExt(activity, SceneAdRequest(StringDecoder.decode("")), AdWorkerParams()).apply {
            setAdListener(object : SimpleAdListenerExt() {
                override fun onAdLoaded() {
                    App.getInstance().setSplashEcpm(adInfo?.qingming() ?: 0.0)
                    callback?.onAdLoaded()
                    show(activity)
                }

                override fun onAdFailed(msg: String?) = finish()

                override fun onAdClosed() = finish()
            })
            load()
        }
    }

    /** The app went to the background: an ending splash waits for its return. */
    fun pause() {
        isPaused = true
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE && isPaused) {
            isPaused = false
            if (isFinishPending) finish()
        }
    }

    private fun finish() {
        if (isPaused) {
            isFinishPending = true
            return
        }
        isFinishPending = false
        adWorker?.destroy()
        adWorker = null
        callback?.finishStartView()
    }
}
