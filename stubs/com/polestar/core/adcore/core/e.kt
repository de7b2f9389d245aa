/*
 * Stand-in for the ad SDK's entry point (com.polestar.core): the privacy agreement is a plain
 * dialog with agree and disagree; activation answers "no channel" (code -1); the start-up
 * configuration is only recorded. No ad network is contacted and no ad is shown.
 */
package com.polestar.core.adcore.core

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AlertDialog
import com.polestar.core.privacyAgreement.jingzhe

interface IInitListener {
    fun mangzhong()
    fun xiaoxue()
}

interface IADReadyListener {
    fun qingming()
}

/** The answer of device activation. */
class ActivationResult(val code: Int, val activityChannel: String?, val isNatureChannel: Boolean)

object e {

    fun interface StatisticsCallback {
        fun onStatistics()
    }

    var config: d? = null
        private set
    var privacyAgreed = false
        private set
    internal var started = false

    /** Tells the SDK whether the user agreed to the privacy policy. */
    @JvmStatic
    fun m(application: Application, showAgreement: Boolean) {
        privacyAgreed = !showAgreement
    }

    /** Shows the privacy agreement; [listener] hears each step and the agreement. */
    @JvmStatic
    fun a(activity: Activity, listener: jingzhe) {
        AlertDialog.Builder(activity)
            .setTitle("用户协议与隐私政策")
            .setMessage("请阅读并同意用户协议与隐私政策后使用本应用。")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                listener.lichun(1)
                listener.yushui()
            }
            .setNegativeButton("不同意") { _, _ -> listener.lichun(2) }
            .show()
        listener.lichun(0)
    }

    /** Activates the device; without a channel server the answer is "no channel" (code -1). */
    @JvmStatic
    fun k(type: Int, callback: (ActivationResult?) -> Unit) {
        callback(ActivationResult(-1, null, true))
    }

    @JvmStatic
    fun chunfen(callback: StatisticsCallback): StatisticsCallback = callback

    /** Pre-start: keeps the configuration. */
    @JvmStatic
    fun B0(application: Application, config: d) {
        this.config = config
    }

    /** Calls [listener] once the SDK has started. */
    @JvmStatic
    fun Q0(listener: IADReadyListener) {
        if (started) listener.qingming()
    }

    /** The user id prefix the SDK uses for a channel code. */
    @JvmStatic
    fun B(channelCode: String): String = channelCode
}
