/*
 * Declares what the page hosting the game supplies to the JavaScript bridge: its activity,
 * context, root view and feed-ad container, script evaluation, and page actions such as reload,
 * close and the back-press and resume/pause switches.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import wendu.dsbridgex5.CompletionHandler

/** What the JavaScript bridge asks of the page that hosts the game. */
interface IDsbridgeCallback {
    fun getActivityInstance(): Activity?
    fun getContextInstance(): Context?
    fun isActivityRunning(): Boolean
    fun getRootView(): View
    fun evaluateJavascript(script: String)
    fun showNoNetworkDialog()
    fun finishCocosLaunch()
    fun gameBegin()
    fun reload()
    fun close()
    fun getFeedAdContainer(): ViewGroup?
    fun enableOnBackPressed(enabled: Boolean)
    fun enableOnResumeOnPause(enabled: Boolean)
    fun sendUIMessage(message: String)
    fun checkAntiAddictionPage(handler: CompletionHandler<String>)
}
