package com.common.game.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.common.game.StringDecoder
import com.tencent.smtt.sdk.WebView

/**
 * The game page: the game's web page in an X5 web view. The start page drives it: which URL to
 * load, Back, the game's music and the page's own reports.
 */
class X5WebFragment : Fragment() {

    var webView: WebView? = null
        private set
    private var pendingUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(requireContext())
        @Suppress("SetJavaScriptEnabled")
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        webView = view
        pendingUrl?.let { view.loadUrl(it) }
        pendingUrl = null
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView?.destroy()
        webView = null
    }

    /** Loads [url] now, or once the web view exists. */
    fun loadUrl(url: String) {
        webView?.loadUrl(url) ?: run { pendingUrl = url }
    }

    /** Goes back in the page; false when the page has nothing to go back to. */
    fun onBackPressed(): Boolean {
        val view = webView ?: return false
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
}
