/*
 * Lists every call the game page can make through the JavaScript bridge. Each takes the page's
 * JSON argument. A method with a return value answers at once, while one taking a
 * CompletionHandler answers later through that handler, so the page must wait for it. Several
 * calls share a name with an IDsbridgeCallback method that takes no JSON.
 */
package unnamed

import org.json.JSONObject
import wendu.dsbridgex5.CompletionHandler

/**
 * What the game page may call through the JavaScript bridge; each call carries the page's JSON
 * argument, and an asynchronous one a handler for its answer.
 */
interface IDsbridgeInterface {
    fun isDebug(jsonObject: JSONObject): Boolean
    fun isTest(jsonObject: JSONObject): Boolean
    fun getHost(jsonObject: JSONObject): String
    fun isPrivacyAgree(jsonObject: JSONObject): Boolean
    fun advertShield(jsonObject: JSONObject): Boolean
    fun toast(jsonObject: JSONObject)
    fun getNetworkState(jsonObject: JSONObject): String
    /**
     * Two forms of one call: this one answers through the handler and the form above returns its
     * answer, so the page can ask either way.
     */
    fun getNetworkState(jsonObject: JSONObject, handler: CompletionHandler<String>)
    fun downloadFile(jsonObject: JSONObject, handler: CompletionHandler<String>)
    fun getScreenResolution(jsonObject: JSONObject): String
    fun getEightUserType(jsonObject: JSONObject): Int
    fun launchFeedbackPage(jsonObject: JSONObject)
    fun bind(jsonObject: JSONObject, handler: CompletionHandler<String>)
    fun isAliPayInstall(jsonObject: JSONObject): Boolean
    fun isAliPayBind(jsonObject: JSONObject): Boolean
    /**
     * Like getNetworkState, isAliPayBind has both a returning form and a handler form.
     */
    fun isAliPayBind(jsonObject: JSONObject, handler: CompletionHandler<String>)
    fun bindAliPay(jsonObject: JSONObject, handler: CompletionHandler<String>)
    fun loadAdSdk(jsonObject: JSONObject, handler: CompletionHandler<String>)
    fun preloadAd(jsonObject: JSONObject, handler: CompletionHandler<String>)
    fun cacheAd(jsonObject: JSONObject)
    /**
     * showNoNetworkDialog, finishCocosLaunch, gameBegin, reload, close and sendUIMessage here
     * share names with IDsbridgeCallback methods, and those methods take no JSON argument.
     */
    fun showNoNetworkDialog(jsonObject: JSONObject)
    fun showAd(jsonObject: JSONObject)
    fun launchH5Page(jsonObject: JSONObject)
    fun launchPrivacyPolicy(jsonObject: JSONObject)
    fun launchUserProtocol(jsonObject: JSONObject)
    fun finishCocosLaunch(jsonObject: JSONObject)
    fun gameBegin(jsonObject: JSONObject)
    fun launchSdkSettingPage(jsonObject: JSONObject)
    fun launchPromoteLinkPage(jsonObject: JSONObject)
    fun downloadApp(jsonObject: JSONObject, handler: CompletionHandler<String>)
    fun showAppDownloadTask(jsonObject: JSONObject)
    fun getSpData(jsonObject: JSONObject): String
    fun saveSpData(jsonObject: JSONObject)
    fun hideAdView(jsonObject: JSONObject)
    fun getNotchHeight(jsonObject: JSONObject): Int
    fun getSplashEcpm(jsonObject: JSONObject): Double
    fun showAdView(jsonObject: JSONObject)
    fun getPheadString(jsonObject: JSONObject): String
    fun reload(jsonObject: JSONObject)
    fun getPhoneId(jsonObject: JSONObject): String
    fun postHttp(jsonObject: JSONObject, handler: CompletionHandler<String>)
    fun close(jsonObject: JSONObject)
    fun getSystemConfig(jsonObject: JSONObject, handler: CompletionHandler<String>)
    fun getStatusBarHeight(jsonObject: JSONObject): Int
    fun logout(jsonObject: JSONObject)
    fun getCommonFilter(jsonObject: JSONObject, handler: CompletionHandler<String>)
    /**
     * The page calls this by its exact name, enableOnBackpressed with a lower-case p, so changing
     * it to IDsbridgeCallback's spelling would change what the page must call.
     */
    fun enableOnBackpressed(jsonObject: JSONObject)
    fun enableOnResumeOnPause(jsonObject: JSONObject)
    fun configPush(jsonObject: JSONObject)
    fun sendUIMessage(jsonObject: JSONObject)
    fun setH5Version(jsonObject: JSONObject)
    fun track(jsonObject: JSONObject)
    fun getClipboardText(jsonObject: JSONObject): String
    fun copyToClipboard(jsonObject: JSONObject)
    fun triggerBehavior(jsonObject: JSONObject)
    fun loadAdView(jsonObject: JSONObject, handler: CompletionHandler<String>)
    /**
     * checkAntiAddictionPage takes a CompletionHandler on both interfaces.
     */
    fun checkAntiAddictionPage(jsonObject: JSONObject, handler: CompletionHandler<String>)
}
