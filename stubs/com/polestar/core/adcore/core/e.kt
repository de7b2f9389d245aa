/*
 * Stand-in for the ad SDK's entry point (com.polestar.core): the privacy agreement is a plain
 * dialog with agree and disagree; activation answers "no channel" (code -1); the start-up
 * configuration is only recorded. No ad network is contacted and no ad is shown.
 */
package com.polestar.core.adcore.core

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.polestar.core.base.beans.ali.IAliCallback as AliCallback
import com.polestar.core.deviceActivate.operation.chunfen as AccountListener
import com.polestar.core.privacyAgreement.jingzhe
import com.polestar.core.support.PlainPageActivity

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

    /**
     * Activates the device; without a channel server the answer is "no channel" (code -1). Like
     * the SDK, it answers later on the main thread, never inside the call.
     */
    @JvmStatic
    fun k(type: Int, callback: (ActivationResult?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(ActivationResult(-1, null, true)) }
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

    /** The encoded device value the app hands over. */
    var deviceValue: String? = null
        private set

    @JvmStatic
    fun hanglu(value: String) {
        deviceValue = value
    }

    /** Checks whether the account was closed: without an account server it never was. */
    @JvmStatic
    fun shuangjiang(activity: Activity, listener: AccountListener) = listener.yushui(false)

    /** Called when the app is usable after the account check; nothing to do here. */
    @JvmStatic
    fun b(activity: Activity) {}

    /** The SDK's debug page. */
    @JvmStatic
    fun v0(activity: Activity) = PlainPageActivity.open(activity, "调试")

    /** The SDK's ad settings page. */
    @JvmStatic
    fun w0(activity: Activity?) = activity?.let { PlainPageActivity.open(it, "广告设置") }

    /** Whether the SDK's user service is available. */
    @JvmStatic
    fun U(): Boolean = started

    /** Signs in with Alipay, which is not installed here. */
    @JvmStatic
    fun liqiu(activity: Activity?, callback: AliCallback) = callback.onLoginFailure("支付宝未安装")

    /** Behaviours the page reported, as (type, value). */
    val behaviors = mutableListOf<Pair<Int, String>>()

    @JvmStatic
    fun Y0(type: Int, value: String) {
        behaviors += type to value
    }
}
