package com.common.game.web

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.base.ext.aliveOrNull
import com.common.game.R
import com.common.game.StringDecoder
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.IDsbridgeCallback
import unnamed.MainEvent
import wendu.dsbridgex5.CompletionHandler
import wendu.dsbridgex5.DWebView

/**
 * The game page: the game's web page in an X5 web view, with the JavaScript bridge registered
 * on it. The start page drives it (URL, Back, music); the page reports through the bridge, and
 * what the start page must know is posted as a MainEvent.
 */
class X5WebFragment : Fragment(), IDsbridgeCallback {

    var webView: DWebView? = null
        private set
    private var adContainer: FrameLayout? = null
    private var pendingUrl: String? = null
    private var backToPage = false
    private var resumeToPage = false
    var bridge: WebDsbridgeInterface? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = DWebView(requireContext())
        @Suppress("SetJavaScriptEnabled")
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        bridge = WebDsbridgeInterface(this).also { view.addJavascriptObject(it, null) }
        webView = view
        pendingUrl?.let { view.loadUrl(it) }
        pendingUrl = null
        return FrameLayout(requireContext()).apply {
            addView(view)
            adContainer = FrameLayout(context).also { addView(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumeToPage) callPage(StringDecoder.decode(""))
    }

    override fun onPause() {
        super.onPause()
        if (resumeToPage) callPage(StringDecoder.decode(""))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bridge?.clearAdView()
        webView?.destroy()
        webView = null
        adContainer = null
    }

    /** Loads [url] now, or once the web view exists. */
    fun loadUrl(url: String) {
        webView?.loadUrl(url) ?: run { pendingUrl = url }
    }

    /** Back: the page's own, when it asked for it; else back in the page; false when neither. */
    fun onBackPressed(): Boolean {
        val view = webView ?: return false
        if (backToPage) {
            callPage(StringDecoder.decode(""))
            return true
        }
        if (!view.canGoBack()) return false
        view.goBack()
        return true
    }

    fun pauseGameMusic() = callPage(StringDecoder.decode(""))

    fun replayGameMusic() = callPage(StringDecoder.decode(""))

    fun updateCashOutData() = callPage(StringDecoder.decode(""))

    fun trackExitPage() = callPage(StringDecoder.decode(""))

    fun trackMoveToForeground(foregroundType: Int) = callPage(StringDecoder.decode("") + foregroundType + ")")

    fun sendUITestCmd(cmd: String) = callPage(StringDecoder.decode("") + cmd + ")")

    /** Runs [script] in the page. */
    private fun callPage(script: String) {
        webView?.evaluateJavascript(script, null)
    }

    // What the bridge asks of this page.

    override fun getActivityInstance(): Activity? = activity

    override fun getContextInstance(): Context? = context

    override fun isActivityRunning(): Boolean = activity?.aliveOrNull() != null

    override fun getRootView(): View = requireActivity().window.decorView

    override fun evaluateJavascript(script: String) {
        view?.post { callPage(script) }
    }

    override fun showNoNetworkDialog() {
        val activity = activity?.aliveOrNull() ?: return
        AlertDialog.Builder(activity)
            .setMessage(R.string.no_network)
            .setPositiveButton("重试") { _, _ -> reload() }
            .show()
    }

    override fun finishCocosLaunch() {}

    /** The game began: it has loaded. */
    override fun gameBegin() {
        EventBus.getDefault().post(MainEvent(1))
    }

    override fun reload() {
        view?.post { webView?.reload() }
    }

    override fun close() {
        activity?.finish()
    }

    override fun getFeedAdContainer(): ViewGroup? = adContainer

    override fun enableOnBackPressed(enabled: Boolean) {
        backToPage = enabled
    }

    override fun enableOnResumeOnPause(enabled: Boolean) {
        resumeToPage = enabled
    }

    /** A message from the page for the UI test socket. */
    override fun sendUIMessage(message: String) {
        EventBus.getDefault().post(MainEvent(8, message))
    }

    /** No anti-addiction rule applies: the page may go on. */
    override fun checkAntiAddictionPage(handler: CompletionHandler<String>) {
        handler.complete(JSONObject().put(StringDecoder.decode(""), false).toString())
    }
}
