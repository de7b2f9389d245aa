/*
 * Connects a DSBridge web page to native Android features: each method marked @JavascriptInterface
 * takes the page's JSONObject, reads its fields with opt* getters, and either returns a value
 * directly or answers later through a CompletionHandler. The callback supplies the Activity,
 * Context, root view and page-level actions such as reload, close and evaluateJavascript. Bridge
 * calls arrive off the main thread, so methods that touch UI usually first check
 * callback.isActivityRunning() and then post work through MainThreadUtils.runOnMain or
 * scope.launch(Dispatchers.Main). Server lookups run in the IO coroutine scope and collect results
 * from GameRepository, completing the handler on each emitted value. Three mutable fields are
 * shared across calls: coverPageDialog, videoAd and feedAdView, the last two created on first use
 * and reused afterwards.
 */
package com.common.game.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast

import com.base.AppCore
import com.base.channel.ChannelConfig
import com.base.net.ApiConfig
import com.base.util.DensityUtils
import com.base.util.DeviceIdUtils
import com.base.util.AppEnv
import com.base.util.JsonUtils
import com.base.util.MainThreadUtils
import com.base.util.PheadUtils
import com.base.util.UserTypeUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.common.game.App
import com.common.game.R
import com.common.game.StringDecoder
import com.common.game.ad.BannerAdHelper
import com.common.game.ad.VideoAdHelper
import com.common.game.common.BindRecorder
import com.common.game.common.SocialAuthHelper
import com.common.game.data.model.SocialInfo
import com.common.game.data.repository.GameRepository
import com.common.game.ui.dialog.CoverPageLoadingDialog
import com.common.game.utils.CompressUtils
import com.common.game.utils.NotchUtils
import com.common.game.utils.SharedPreferencesUtil as SpUtils
import com.google.gson.Gson
import com.polestar.core.adcore.core.e
import com.polestar.core.base.beans.ali.AliLoginResult
import com.polestar.core.base.beans.ali.IAliCallback
import com.polestar.core.base.services.IUserService
import com.polestar.core.support.functions.setting.SettingBean
import com.branevan.game.data.net.RequestNetData
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.IDsbridgeCallback
import unnamed.IDsbridgeInterface
import unnamed.ToastCompat
import unnamed.WebMessageEvent

import wendu.dsbridgex5.CompletionHandler

import java.nio.charset.StandardCharsets

/**
 * DSBridge JavaScript 接口实现
 * 用于处理 H5 页面与原生应用之间的交互
 * 
 * 主要功能：
 * - 广告相关：加载、显示、预加载广告
 * - 社交相关：微信登录、支付宝登录/绑定
 * - 设备信息：获取屏幕、状态栏、刘海、网络等
 * - 页面跳转：打开H5页面、隐私政策、用户协议等
 * - 工具方法：复制剪贴板、Toast提示、数据存储等
 * 
 * 注意：JavaScript 调用不在主线程执行，涉及 UI 的操作需切回主线程
 */
class WebDsbridgeInterface(
    // 通过接口 Callback 来通讯
    private val callback: IDsbridgeCallback   // WebView 回调接口
) : IDsbridgeInterface {

    // 协程作用域，用于异步操作
    val scope = CoroutineScope(Dispatchers.IO)

    // 游戏仓库，用于数据操作
    private val gameRepository: GameRepository by lazy { GameRepository(App.getInstance()) }

    // 加载遮罩对话框
    private var coverPageDialog: CoverPageLoadingDialog? = null

    // Activity 实例
    private val activity: Activity?
        get() = callback.getActivityInstance()

    // Context 实例
    val context: Context?
        get() = callback.getContextInstance()

    // ==================== DSBridge 接口实现 ====================
    // 环境相关
    /**
     * 判断是否为调试环境
     */
    @JavascriptInterface
    override fun isDebug(jsonObject: JSONObject): Boolean {
        // Returns the AppEnv flag as is; the JSON argument is ignored here, as in most of the
        // plain getters below.
        return AppEnv.isDebugMode()
    }

    /**
     * 写入时间戳后压缩并 Base64 编码数据，失败时返回原始 JSON
     */
    @JavascriptInterface
    fun saveDateForCompress(jsonObject: JSONObject): String {
        try {
            // Adds a current-millisecond timestamp to the caller's own JSONObject before
            // serialising it, so the JSON text returned by the catch block also carries the
            // timestamp if this put succeeded.
            jsonObject.put(StringDecoder.decode(""), System.currentTimeMillis())
            val childJsonStr = jsonObject.toString()
            var compressData = childJsonStr.toByteArray(Charsets.UTF_8)
            // The UTF-8 bytes are handed to CompressUtils.compress with the argument 3, and its
            // output replaces the byte array for the next step.
            compressData = CompressUtils.compress(compressData, 3)
            // NO_WRAP keeps the Base64 text on one line with no newline characters, so it goes
            // back to JavaScript as a single string; every 3 input bytes become 4 characters, e.g.
            // 30 compressed bytes give 40 characters.
            compressData = Base64.encode(compressData, Base64.NO_WRAP)
            // Base64 output is plain ASCII, so reading it back as UTF-8 gives the same characters.
            return String(compressData, StandardCharsets.UTF_8)
        } catch (exception: Exception) {
            exception.printStackTrace()
            // On any exception the uncompressed JSON text is returned, so the page can get either
            // an encoded string or raw JSON from this one method.
            return jsonObject.toString()
        }
    }

    /**
     * 判断是否为测试环境
     * 
     * @param jsonObject 参数
     * @return true：测试环境
     */
    @JavascriptInterface
    override fun isTest(jsonObject: JSONObject): Boolean {
        return AppEnv.isTestServer()
    }

    /**
     * 获取基础API地址
     * 
     * @param jsonObject 参数
     * @return 基础API地址
     */
    @JavascriptInterface
    override fun getHost(jsonObject: JSONObject): String {
        return ApiConfig.getHost()
    }

    /**
     * 隐私政策是否同意
     * 
     * @param jsonObject 参数
     * @return 是否已同意隐私政策
     */
    @JavascriptInterface
    override fun isPrivacyAgree(jsonObject: JSONObject): Boolean {
        return ChannelConfig.isPrivacyAgreed()
    }

    /**
     * 广告屏蔽返回值，true：屏蔽广告
     */
    @JavascriptInterface
    override fun advertShield(jsonObject: JSONObject): Boolean {
        return ChannelConfig.isAdShielded()
    }

    // Toast 相关
    /**
     * 显示 Toast 提示
     * 
     * @param jsonObject 参数，包含提示文本
     */
    @JavascriptInterface
    override fun toast(jsonObject: JSONObject) {
        // Returns with no toast when no Context is available; the local copy keeps the same
        // instance for the posted lambda.
        val context = context ?: return
        val msg = jsonObject.optString(StringDecoder.decode(""))
        // Toasts must be shown on the main thread, and bridge calls do not run there, so the toast
        // is posted.
        MainThreadUtils.runOnMain {
            ToastCompat.makeToast(context, msg, Toast.LENGTH_SHORT)
                .show()
        }
    }

    // 网络相关
    /**
     * 获取手机网络状态，未联网时返回空对象
     * 
     * @param jsonObject 参数
     * @return 网络类型 JSON
     */
    @JavascriptInterface
    override fun getNetworkState(jsonObject: JSONObject): String {
        // Stays empty when the device is not connected, so the page then receives "{}".
        val resultJson = JSONObject()
        
        if (NetworkUtils.isConnected()) {
            val networkType = NetworkUtils.getNetworkType()

            // Each listed NetworkType writes a single key/value pair into the result; any type not
            // listed falls through to the else branch.
            when (networkType) {
                NetworkUtils.NetworkType.NETWORK_2G -> {
                    resultJson.put(StringDecoder.decode(""), StringDecoder.decode(""))
                }

                NetworkUtils.NetworkType.NETWORK_3G -> {
                    resultJson.put(StringDecoder.decode(""), StringDecoder.decode(""))
                }

                NetworkUtils.NetworkType.NETWORK_4G -> {
                    resultJson.put(StringDecoder.decode(""), StringDecoder.decode(""))
                }

                NetworkUtils.NetworkType.NETWORK_5G -> {
                    resultJson.put(StringDecoder.decode(""), StringDecoder.decode(""))
                }

                NetworkUtils.NetworkType.NETWORK_WIFI -> {
                    resultJson.put(StringDecoder.decode(""), StringDecoder.decode(""))
                }

                NetworkUtils.NetworkType.NETWORK_ETHERNET -> {
                    resultJson.put(StringDecoder.decode(""), StringDecoder.decode(""))
                }

                NetworkUtils.NetworkType.NETWORK_UNKNOWN -> {
                    resultJson.put(StringDecoder.decode(""), StringDecoder.decode(""))
                }

                else -> {
                    // Unlisted types still write the key, but with an empty string as its value,
                    // so the page can tell "connected but unrecognised" apart from the empty
                    // object returned when offline.
                    resultJson.put(StringDecoder.decode(""), "")
                }
            }
        }

        return resultJson.toString()
    }

    /**
     * 获取手机网络状态（异步版本）
     * 通过回调返回结果
     * 
     * @param jsonObject 参数
     * @param handler DSBridge 处理器
     */
    @JavascriptInterface
    override fun getNetworkState(jsonObject: JSONObject, handler: CompletionHandler<String>) {
        // The handler-based overload calls the synchronous version and completes once with the
        // same JSON string.
        handler.complete(getNetworkState(jsonObject))
    }

    /**
     * 下载文件（空实现）
     * 
     * @param jsonObject 参数
     * @param handler DSBridge 处理器
     */
    @JavascriptInterface
    override fun downloadFile(jsonObject: JSONObject, handler: CompletionHandler<String>) {

    }

    /**
     * 获取已下载的 apk 列表（空实现）
     * 
     * @param jsonObject 参数
     * @param handler DSBridge 处理器
     */
    @JavascriptInterface
    fun downloadedApkFileList(jsonObject: JSONObject, handler: CompletionHandler<String>) {

    }

    /**
     * 开启/关闭广告 SDK 统计上传（空实现）
     * 
     * @param jsonObject 参数
     */
    @JavascriptInterface
    fun enableUploadAdSdkStatistic(jsonObject: JSONObject) {

    }

    /**
     * 获取屏幕分辨率
     * 
     * @param jsonObject 参数
     * @return 宽*高
     */
    @JavascriptInterface
    override fun getScreenResolution(jsonObject: JSONObject): String {
        // Reads the root view's current pixel size each time; a 1080 by 2340 view gives
        // "1080*2340", and a view that has not been laid out yet reports "0*0".
        return callback.getRootView().width.toString() + "*" + callback.getRootView().height.toString()
    }

    /**
     * 显示加载遮罩
     * 
     * @param jsonObject 参数，包含文字、是否可取消、是否循环
     */
    @JavascriptInterface
    fun showCoverPageLoading(jsonObject: JSONObject) {
        // Skips the call when the activity is not running, so no dialog is attached to a window
        // that is going away.
        if (!callback.isActivityRunning()) return
        
        // Missing keys fall back to defaults: a default text, cancelable true and loop false.
        val text = jsonObject.optString(StringDecoder.decode(""), StringDecoder.decode(""))
        val isCanceled = jsonObject.optBoolean(StringDecoder.decode(""), true)
        val isLoop = jsonObject.optBoolean(StringDecoder.decode(""), false)
        
        // The old dialog is dismissed before the field is replaced, so only one cover dialog is
        // ever referenced; otherwise the previous one would stay on screen with nothing left to
        // dismiss it, since hideCoverPageLoading only dismisses whatever coverPageDialog currently
        // holds.
        MainThreadUtils.runOnMain {
            // 关闭之前的加载对话框
            coverPageDialog?.dismiss()

            // 创建新的加载对话框
            coverPageDialog = CoverPageLoadingDialog(
                activity!!,
                text,
                isCanceled,
                isLoop
            )
            coverPageDialog?.show()
        }
    }

    /**
     * 空实现
     * 
     * @param jsonObject 参数
     */
    @JavascriptInterface
    fun hideLoadingPage(jsonObject: JSONObject) {
    }

    /**
     * 固定返回 -1
     * 
     * @param jsonObject 参数
     */
    @JavascriptInterface
    fun getFrom(jsonObject: JSONObject): Int {
        // Always returns -1 and ignores the argument.
        return -1
    }

    /**
     * 获取用户类型，无 Context 时返回 0
     * 
     * @param jsonObject 参数
     */
    @JavascriptInterface
    override fun getEightUserType(jsonObject: JSONObject): Int {
        // Falls back to 0 when the callback has no Context to pass to UserTypeUtils.
        return context?.let {
            UserTypeUtils.getUserType(it)
        } ?: 0
    }

    /**
     * 打开意见反馈界面
     * 
     * @param jsonObject 参数
     */
    @JavascriptInterface
    override fun launchFeedbackPage(jsonObject: JSONObject) {
        val context = context ?: return
        
        // Hands the Context to lichun.chushu; no value goes back to the page.
        com.polestar.core.support.functions.lichun.chushu(context)
    }

    /**
     * 微信授权绑定
     * 
     * @param jsonObject 参数
     * @param handler 结果回调
     */
    @JavascriptInterface
    override fun bind(jsonObject: JSONObject, handler: CompletionHandler<String>) {
        // Returns without completing the handler when there is no Context, no Activity or the
        // activity is not running, so the page callback never fires in these cases.
        val context = context ?: return
        if (activity == null || !callback.isActivityRunning()) {
            return
        }
        
        // Records in BindRecorder that the bind flow has started, before any check can end it.
        BindRecorder.log(StringDecoder.decode(""))
        
        val resultJson = JSONObject()
        
        // 检查微信是否安装
        if (!UMShareAPI.get(context).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            // When WeChat is not installed, a toast is posted, result code 0 is sent and the
            // method returns before any login is attempted.
            MainThreadUtils.runOnMain { ToastCompat.makeText(context, R.string.toast_wechat_not_install, Toast.LENGTH_SHORT).show() }
            BindRecorder.log(StringDecoder.decode(""))
            resultJson.put(StringDecoder.decode(""), 0)
            handler.complete(resultJson.toString())
            return
        }
        
        // 使用微信登录
        SocialAuthHelper.login(
            activity!!,
            SHARE_MEDIA.WEIXIN,
            object : SocialAuthHelper.SocialAuthCallback {
                override fun onSuccess(socialInfo: SocialInfo) {
                    // 构建用户信息 JSON 对象
                    val socialInfoJson = JSONObject().apply {
                        put(StringDecoder.decode(""), socialInfo.gender)
                        put(StringDecoder.decode(""), socialInfo.province)
                        put(StringDecoder.decode(""), socialInfo.city)
                        put(StringDecoder.decode(""), socialInfo.name)
                        put(StringDecoder.decode(""), System.currentTimeMillis())
                    }
                    
                    BindRecorder.saveSocialInfo(socialInfoJson, true)
                    
                    // 更新服务器绑定信息
                    launchBindRequest(socialInfo, this@WebDsbridgeInterface, resultJson, handler)
                }

                override fun onCancel() {
                    // Cancellation reports -1, which keeps it apart from the 0 used both for
                    // failure and for a missing WeChat app.
                    ToastCompat.makeToast(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    resultJson.put(StringDecoder.decode(""), -1)
                    handler.complete(resultJson.toString())
                    BindRecorder.log(StringDecoder.decode(""))
                }

                override fun onFail(msg: String?) {
                    ToastCompat.makeToast(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    resultJson.put(StringDecoder.decode(""), 0)
                    handler.complete(resultJson.toString())
                    BindRecorder.log(StringDecoder.decode("") + msg + "")
                }
            }
        )
    }

    /**
     * 判断当前设备是否安装支付宝
     * 
     * @param jsonObject 参数
     * @return true：已安装，false：未安装
     */
    @JavascriptInterface
    override fun isAliPayInstall(jsonObject: JSONObject): Boolean {
        // Asks UMShareAPI whether Alipay is installed, using the current Context and Activity.
        return UMShareAPI.get(context).isInstall(activity, SHARE_MEDIA.ALIPAY)
    }

    /**
     * 判断支付宝是否已绑定（同步版本）
     * 
     * @param jsonObject 参数
     */
    @JavascriptInterface
    override fun isAliPayBind(jsonObject: JSONObject): Boolean {
        // The user service is queried only when e.U() returns true; otherwise the result is false.
        if (e.U()) {
            // Looks up the IUserService implementation by its class through lichun.lichun and
            // returns its bound-Alipay flag.
            val userService = com.polestar.core.base.services.lichun.lichun(IUserService::class.java)
            return userService.hasBindAliInfo()
        }
        return false
    }

    /**
     * 判断支付宝是否已绑定
     * 本地已记录绑定时直接返回，否则请求服务器
     * 
     * @param jsonObject 参数
     * @param handler 结果回调
     */
    @JavascriptInterface
    override fun isAliPayBind(jsonObject: JSONObject, handler: CompletionHandler<String>) {
        val result = JSONObject()
        
        // 先检查本地缓存
        if (SpUtils.getBoolean(StringDecoder.decode(""), false)) {
            result.put(StringDecoder.decode(""), true)
            handler.complete(result.toString())
            return
        }
        
        // 调用服务器接口检查支付宝绑定状态
        scope.launch {
            gameRepository.getAliPayBindStatus().collect { bindStatus ->
                result.put(StringDecoder.decode(""), bindStatus)
                handler.complete(result.toString())
            }
        }
    }

    /**
     * 支付宝授权绑定
     * 
     * @param jsonObject 参数
     * @param handler 结果回调，-1 表示未安装支付宝，0 表示失败
     */
    @JavascriptInterface
    override fun bindAliPay(jsonObject: JSONObject, handler: CompletionHandler<String>) {
        // Same guards as bind: no Context, no Activity or a stopped activity returns without
        // completing the handler.
        if (context == null) return
        if (activity == null || !callback.isActivityRunning()) {
            return
        }
        
        BindRecorder.log(StringDecoder.decode(""))
        
        val resultJson = JSONObject()
        
        // 检查支付宝是否安装
        if (!isAliPayInstall(jsonObject)) {
            // A missing Alipay app is reported as -1, kept apart from the 0 used for every other
            // failure in this method.
            resultJson.put(StringDecoder.decode(""), -1)
            handler.complete(resultJson.toString())
            BindRecorder.log(StringDecoder.decode(""))
            return
        }
        
        // 使用支付宝 SDK 登录
        if (e.U()) {
            e.liqiu(activity, object : IAliCallback {
                override fun onLoginSuccessful(aliLoginResult: AliLoginResult?) {
                    // Success requires a non-null result with a non-blank aliUserId; a null result
                    // or a blank id is handled as a failure with code 0.
                    if (aliLoginResult != null && !aliLoginResult.aliUserId.isBlank()) {
                        // 向服务器提交支付宝信息
                        scope.launch {
                            // Whatever code the repository emits for the bind request is passed on
                            // to the page unchanged, once per emission.
                            gameRepository.bindAliPay(aliLoginResult).collect { code ->
                                resultJson.put(StringDecoder.decode(""), code)
                                handler.complete(resultJson.toString())
                            }
                        }
                    } else {
                        resultJson.put(StringDecoder.decode(""), 0)
                        handler.complete(resultJson.toString())
                        val errorMsg = StringDecoder.decode("")
                        // The SDK callback may arrive off the main thread, so the toast is posted
                        // to Dispatchers.Main through the scope.
                        scope.launch(Dispatchers.Main) {
                            ToastCompat.makeToast(context, errorMsg, Toast.LENGTH_SHORT).show()
                        }
                        BindRecorder.log(StringDecoder.decode("") + errorMsg + "")
                    }
                }

                override fun onLoginFailure(msg: String?) {
                    resultJson.put(StringDecoder.decode(""), 0)
                    handler.complete(resultJson.toString())
                    // Uses a fixed message when the SDK passes a null reason, so the toast and the
                    // log always have text.
                    val errorMsg = msg ?: StringDecoder.decode("")
                    scope.launch(Dispatchers.Main) {
                        ToastCompat.makeToast(context, errorMsg, Toast.LENGTH_SHORT).show()
                    }
                    BindRecorder.log(StringDecoder.decode("") + errorMsg + "")
                }
            })
        } else {
            resultJson.put(StringDecoder.decode(""), 0)
            handler.complete(resultJson.toString())
            BindRecorder.log(StringDecoder.decode(""))
        }
    }

    /**
     * 广告相关
     * 加载广告
     * 
     * @param jsonObject 广告配置参数
     * @param handler 回调，返回广告加载结果 JSON 字符串
     */
    @JavascriptInterface
    override fun loadAdSdk(jsonObject: JSONObject, handler: CompletionHandler<String>) {
        // Returns without completing the handler when the activity is not running.
        if (!callback.isActivityRunning()) return
        
        // 懒加载视频广告对象
        if (videoAd == null) {
            videoAd = VideoAdHelper(activity)
        }
        
        MainThreadUtils.runOnMain {
            // 每次广告回调都同步给页面
            videoAd?.loadAdSdk(jsonObject) { result ->
                handler.setProgressData(result)
                // The script text is a decoded prefix followed by the result and a closing
                // parenthesis, so the result is inserted as the argument of that call.
                callback.evaluateJavascript("${StringDecoder.decode("")}$result)")
            }
        }
    }

    /**
     * 预加载广告
     * 
     * @param jsonObject 预加载参数，包含广告位信息
     * @param handler 回调函数
     */
    @JavascriptInterface
    override fun preloadAd(jsonObject: JSONObject, handler: CompletionHandler<String>) {
        if (!callback.isActivityRunning()) return
        // The ad position is read from the JSON, and optString gives an empty string when the key
        // is absent.
        val position = jsonObject.optString(StringDecoder.decode(""))
        if (videoAd == null) {
            videoAd = VideoAdHelper(activity)
        }
        // The preload is posted to the main thread, and the helper receives the handler to
        // complete itself.
        scope.launch(Dispatchers.Main) {
            videoAd?.preloadAd(position, handler)
        }
    }

    /**
     * 静默预加载视频广告
     * 
     * @param jsonObject 广告位参数
     */
    @JavascriptInterface
    override fun cacheAd(jsonObject: JSONObject) {
        if (!callback.isActivityRunning()) return
        val position = jsonObject.optString(StringDecoder.decode(""))
        // Has no handler to answer; it delegates to preloadVideoAd, which checks again that the
        // activity is running.
        preloadVideoAd(position)
    }

    /**
     * 显示无网络提示框
     * 
     * @param jsonObject 参数
     */
    @JavascriptInterface
    override fun showNoNetworkDialog(jsonObject: JSONObject) {
        if (!callback.isActivityRunning()) return
        MainThreadUtils.runOnMain {
            callback.showNoNetworkDialog()
        }
    }

    /**
     * 展示广告
     * 
     * @param jsonObject 广告配置参数
     */
    @JavascriptInterface
    override fun showAd(jsonObject: JSONObject) {
        MainThreadUtils.runOnMain {
            // Has no running check; when no ad helper exists yet the safe call skips the ad.
            videoAd?.showAd(jsonObject)
        }
    }

    /**
     * 页面跳转相关
     * 以 H5页面 的方式启动页面
     * 
     * @param jsonObject URL 参数
     */
    @JavascriptInterface
    override fun launchH5Page(jsonObject: JSONObject) {
        val context = context ?: return
        
        // optString returns an empty string rather than null for absent keys, so both extras are
        // always written, empty when the page left them out.
        val url = jsonObject.optString(StringDecoder.decode(""))
        val id = jsonObject.optString(StringDecoder.decode(""))
        
        val intent = Intent(context, X5WebActivity::class.java)
        url?.let { intent.putExtra(StringDecoder.decode(""), it) }
        intent.putExtra(StringDecoder.decode(""), id)
        // NEW_TASK is needed because the Context may not be an Activity, and starting an activity
        // from a non-Activity context without this flag throws.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * 打开隐私政策页
     * 
     * @param jsonObject 参数
     */
    @JavascriptInterface
    override fun launchPrivacyPolicy(jsonObject: JSONObject) {
        val context = context ?: return
        
        com.polestar.core.support.functions.lichun.xiaoman(context)
    }

    /**
     * 打开用户协议页
     * 
     * @param jsonObject 参数
     */
    @JavascriptInterface
    override fun launchUserProtocol(jsonObject: JSONObject) {
        val context = context ?: return
        
        com.polestar.core.support.functions.lichun.jingzhe(context)
    }

    /**
     * 通知 cocos 启动完成
     * 
     * @param jsonObject 参数
     */
    @JavascriptInterface
    override fun finishCocosLaunch(jsonObject: JSONObject) {
        // The payload is posted on the default EventBus with code 1 before the callback is told,
        // so subscribers get the page's data along with the launch notice.
        EventBus.getDefault().post(WebMessageEvent(1, jsonObject))
        callback.finishCocosLaunch()
    }

    /**
     * 游戏开始
     * 
     * @param jsonObject 参数
     */
    @JavascriptInterface
    override fun gameBegin(jsonObject: JSONObject) {
        callback.gameBegin()
    }

    /**
     * 打开 SDK 设置页
     * 
     * @param jsonObject 设置参数
     */
    @JavascriptInterface
    override fun launchSdkSettingPage(jsonObject: JSONObject) {
        if (!callback.isActivityRunning()) return
        MainThreadUtils.runOnMain {
            // The settings are applied on the main thread because the method opens a page from the
            // given Context.
            applySdkSettings(jsonObject)
        }
    }

    @JavascriptInterface
    override fun launchPromoteLinkPage(jsonObject: JSONObject) {
        val context = context ?: return
        // optInt gives 0 when the key is absent, and that 0 is passed on as showDate.
        val showDate: Int = jsonObject.optInt(StringDecoder.decode(""))
        com.polestar.core.support.functions.lichun.mangzhong(context, showDate)
    }

    /**
     * 下载 app（空实现）
     * 
     * @param jsonObject 参数
     * @param handler 回调函数
     */
    @JavascriptInterface
    override fun downloadApp(jsonObject: JSONObject, handler: CompletionHandler<String>) {
        if (activity == null) {
            return
        }
    }

    /**
     * 展示 app 下载任务（空实现）
     * 
     * @param jsonObject 参数
     */
    @JavascriptInterface
    override fun showAppDownloadTask(jsonObject: JSONObject) {
        if (activity == null) {
            return
        }
    }

    /**
     * 用户信息相关
     * 获取本地存储的数据
     * 
     * @param jsonObject 参数
     * @return 存储的数据
     */
    @JavascriptInterface
    override fun getSpData(jsonObject: JSONObject): String {
        // The storage key comes from the JSON; the stored string is returned as SpUtils gives it.
        val key = jsonObject.optString(StringDecoder.decode(""))
        return SpUtils.getString(key)
    }

    /**
     * 保存本地数据
     */
    @JavascriptInterface
    fun setItem(jsonObject: JSONObject): Boolean {
        // Always reports true, whatever the save did.
        saveSpData(jsonObject)
        return true
    }

    /**
     * 获取本地数据
     */
    @JavascriptInterface
    fun getItem(jsonObject: JSONObject): String {
        // Reads with the same key field that saveSpData writes, so setItem and getItem work as a
        // pair.
        return getSpData(jsonObject)
    }
    /**
     * 保存本地数据
     * 
     * @param jsonObject 包含 key 和 value
     */
    @JavascriptInterface
    override fun saveSpData(jsonObject: JSONObject) {
        val key = jsonObject.optString(StringDecoder.decode(""))
        // A missing value field is stored as an empty string, since optString never returns null.
        val value = jsonObject.optString(StringDecoder.decode(""))

        if (key != null) {
            SpUtils.putString(key, value)
        }
    }

    /**
     * 解析参数并以 H5 页面的方式打开
     * 
     * @param jsonObject 参数
     */
    @JavascriptInterface
    fun launch(jsonObject: JSONObject) {
        val params = JsonUtils.parse(jsonObject.optString(StringDecoder.decode("")))
        val pageParams = JSONObject()
        pageParams.put(StringDecoder.decode(""), params.optString(StringDecoder.decode("")))
        pageParams.put(StringDecoder.decode(""), Uri.parse(params.optString(StringDecoder.decode(""))).path)
        launchH5Page(pageParams)
    }

    @JavascriptInterface
    fun updatePublicProperties(jsonObject: JSONObject) {

    }

    @JavascriptInterface
    fun updateUserProperties(jsonObject: JSONObject) {

    }

    /**
     * 是否屏蔽广告
     */
    @JavascriptInterface
    fun isCloseAd(jsonObject: JSONObject): Boolean {
        // Same answer as advertShield, under a second bridge name.
        return advertShield(jsonObject)
    }

    /**
     * 隐藏加载遮罩
     */
    @JavascriptInterface
    fun hideCoverPageLoading(jsonObject: JSONObject) {
        // Only dismisses the dialog; the field keeps its reference, and the next
        // showCoverPageLoading dismisses it again before replacing it.
        MainThreadUtils.runOnMain { coverPageDialog?.dismiss() }
    }

    /**
     * 隐藏信息流广告
     */
    @JavascriptInterface
    override fun hideAdView(jsonObject: JSONObject) {
        MainThreadUtils.runOnMain {
            // The banner helper is only touched on the main thread; before loadAdView has created
            // one, this does nothing.
            feedAdView?.destroyBanner(jsonObject)
        }
    }

    /**
     * 加载信息流广告，不关心回调结果
     */
    @JavascriptInterface
    fun loadAdView(jsonObject: JSONObject) {
        // Passes a handler that ignores everything, so results are dropped here; the page still
        // receives each result through the evaluateJavascript call inside the overload.
        loadAdView(jsonObject, object : CompletionHandler<String> {
            override fun complete(retValue: String?) {
            }

            override fun complete() {
            }

            override fun setProgressData(value: String?) {
            }
        })
    }

    /**
     * 刘海高度
     */
    @JavascriptInterface
    fun notchHeight(jsonObject: JSONObject): Double {
        // Widens the integer dp value from getNotchHeight to a Double for callers that expect a
        // number type.
        return getNotchHeight(jsonObject).toDouble()
    }

    /**
     * 获取刘海高度，无 Activity 时返回 0
     */
    @JavascriptInterface
    override fun getNotchHeight(jsonObject: JSONObject): Int {
        if (activity == null) {
            return 0
        }
        // Converts the notch height that NotchUtils measures in pixels to dp with DensityUtils,
        // unlike getStatusBarHeight, which returns raw pixels.
        return DensityUtils.pxToDp(context, NotchUtils.getNotchHeight(activity))
    }

    /**
     * 返回启动状态
     */
    @JavascriptInterface
    fun getLaunchStatus(jsonObject: JSONObject, handler: CompletionHandler<String>) {
        val result = JSONObject()
        // Always reports true under a single key, whatever the app's real state.
        result.put(StringDecoder.decode(""), true)
        handler.complete(result.toString())
    }

    /**
     * 获取开屏广告 eCPM
     */
    @JavascriptInterface
    override fun getSplashEcpm(jsonObject: JSONObject): Double {
        // Read from the App singleton, so it does not depend on the callback's Activity or
        // Context.
        return App.getInstance().getSplashEcpm()
    }

    /**
     * 展示广告位
     */
    @JavascriptInterface
    override fun showAdView(jsonObject: JSONObject) {
        MainThreadUtils.runOnMain {
            feedAdView?.moveBanner(jsonObject)
        }
    }

    /**
     * 获取公共请求头 JSON
     */
    @JavascriptInterface
    override fun getPheadString(jsonObject: JSONObject): String {
        // Serialises the common header object with Gson, logs it at error level and returns the
        // same JSON string.
        val phead = Gson().toJson(PheadUtils.getPhead())
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + phead)
        return phead
    }

    /**
     * 重新加载页面
     */
    @JavascriptInterface
    override fun reload(jsonObject: JSONObject) {
        MainThreadUtils.runOnMain {
            // reload is posted to the main thread because it acts on the WebView.
            callback.reload()
        }
    }

    /**
     * 获取设备ID
     */
    @JavascriptInterface
    override fun getPhoneId(jsonObject: JSONObject): String {
        // Uses the application context from AppCore instead of the callback's context, so it works
        // even when the page has none.
        return DeviceIdUtils.getDeviceId(AppCore.getContext())
    }

    /**
     * 转发 H5 的 HTTP POST 请求
     */
    @JavascriptInterface
    override fun postHttp(jsonObject: JSONObject, handler: CompletionHandler<String>) {
        // Passes the whole JSON object on to RequestNetData.post and completes the handler with
        // the response string it returns.
        RequestNetData.post(
            jsonObject
        ) { response -> handler.complete(response) }
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    override fun close(jsonObject: JSONObject) {
        // Closing is skipped when there is no Activity or it is no longer running.
        if (activity == null || !callback.isActivityRunning()) {
            return
        }
        callback.close()
    }

    /**
     * 获取系统配置
     */
    @JavascriptInterface
    override fun getSystemConfig(jsonObject: JSONObject, handler: CompletionHandler<String>) {
        val params = jsonObject.optJSONArray(StringDecoder.decode(""))
        val length = params.length()
        for (i in 0 until length) {
            params.get(i).toString()
        }
        // The repository receives a lambda that returns the requested array, and each config it
        // emits completes the handler.
        scope.launch {
            gameRepository.getSystemConfig { params }.collect { config ->
                handler.complete(config)
            }
        }
    }
    
    /**
     * 获取状态栏高度
     */
    @JavascriptInterface
    override fun getStatusBarHeight(jsonObject: JSONObject): Int {
        // BarUtils reports the status bar height in pixels, not dp.
        return BarUtils.getStatusBarHeight()
    }

    /**
     * 退出登录，未同意隐私政策时仅提示
     */
    @JavascriptInterface
    override fun logout(jsonObject: JSONObject) {
        if (activity == null || !callback.isActivityRunning()) {
            return
        }
        MainThreadUtils.runOnMain {
            // The privacy check runs inside the posted lambda, and return@runOnMain leaves only
            // that lambda after the toast, so e.w0 is never reached without agreement.
            if (!ChannelConfig.isPrivacyAgreed()) {
                ToastCompat.makeToast(context,
                    StringDecoder.decode(""), Toast.LENGTH_SHORT)
                    .show()
                return@runOnMain
            }
            e.w0(activity)
        }
    }

    /**
     * 获取通用过滤配置
     */
    @JavascriptInterface
    override fun getCommonFilter(jsonObject: JSONObject, handler: CompletionHandler<String>) {
        // optInt gives 0 when the type is absent, and that 0 is sent to the repository.
        val type = jsonObject.optInt(StringDecoder.decode(""))
        scope.launch {
            gameRepository.getCommonFilter(type).collect { responseBody ->
                handler.complete(responseBody)
            }
        }
    }

    /**
     * 开启/关闭返回键拦截
     */
    @JavascriptInterface
    override fun enableOnBackpressed(jsonObject: JSONObject) {
        // An absent flag becomes false, which is passed to the callback as is.
        val value = jsonObject.optBoolean(StringDecoder.decode(""), false)
        callback.enableOnBackPressed(value)
    }

    /**
     * 开启/关闭 onResume/onPause 回调
     */
    @JavascriptInterface
    override fun enableOnResumeOnPause(jsonObject: JSONObject) {
        // Same default as above: a missing flag is passed on as false.
        val value = jsonObject.optBoolean(StringDecoder.decode(""), false)
        callback.enableOnResumeOnPause(value)
    }

    /**
     * 配置推送开关
     */
    @JavascriptInterface
    override fun configPush(jsonObject: JSONObject) {
        // The status is the inverse of the flag read: true sends 0, and false or absent sends 1.
        val enable = !jsonObject.optBoolean(StringDecoder.decode(""), false)
        val status = if (enable) 1 else 0
        scope.launch {
            // The empty collect only runs the repository request to its end; the result is not
            // sent back to the page.
            gameRepository.configPush(status).collect { }
        }
    }

    /**
     * 向页面发送 UI 消息
     */
    @JavascriptInterface
    override fun sendUIMessage(jsonObject: JSONObject) {
        // Skipped when the activity is not running; an absent field is forwarded as an empty
        // string.
        if (!callback.isActivityRunning()) return
        val data = jsonObject.optString(StringDecoder.decode(""))
        callback.sendUIMessage(data)
    }

    /**
     * 设置H5版本号
     */
    @JavascriptInterface
    override fun setH5Version(jsonObject: JSONObject) {
        // The version string is stored through AppCore as given, and is empty when the key is
        // absent.
        AppCore.setH5Version(jsonObject.optString(StringDecoder.decode("")))
    }

    /**
     * 上报神策埋点事件
     */
    @JavascriptInterface
    override fun track(jsonObject: JSONObject) {
        // The event name comes from one field and the properties from another; optJSONObject
        // returns null when the properties field is absent or is not an object.
        SensorsDataAPI.sharedInstance()
            .track(jsonObject.optString(StringDecoder.decode("")), jsonObject.optJSONObject(StringDecoder.decode("")))
    }

    /**
     * 获取剪贴板文本
     */
    @JavascriptInterface
    override fun getClipboardText(jsonObject: JSONObject): String {
        // ClipboardUtils returns a CharSequence, which is turned into a String for the bridge.
        return ClipboardUtils.getText().toString()
    }

    /**
     * 复制到剪贴板
     */
    @JavascriptInterface
    override fun copyToClipboard(jsonObject: JSONObject) {
        // Copies the field's text, or an empty string when the key is absent.
        ClipboardUtils.copyText(jsonObject.optString(StringDecoder.decode("")))
    }

    /**
     * 触发行为上报
     */
    @JavascriptInterface
    override fun triggerBehavior(jsonObject: JSONObject) {
        // Defaults of -1 and an empty string are used for absent fields before both are passed to
        // e.Y0.
        e.Y0(jsonObject.optInt(StringDecoder.decode(""), -1), jsonObject.optString(StringDecoder.decode(""), ""))
    }

    // ==================== 辅助方法 ====================

    /**
     * 应用 SDK 设置，解析失败时使用默认设置
     */
    private fun applySdkSettings(
        jsonObject: JSONObject
    ) {
        // Turns the JSONObject into its string form and maps it onto SettingBean with Gson; the
        // elvis supplies a default bean whenever Gson yields null.
        val setting = Gson().fromJson(jsonObject.toString(), SettingBean::class.java) ?: SettingBean()
        com.polestar.core.support.functions.lichun.xiaoshu(context, setting)
    }

    companion object {
        /**
         * Set up once, when the companion object is first used.
         */
        private val TAG: String = StringDecoder.decode("")
    }

    // 视频广告助手，完成广告加载、展示逻辑
    private var videoAd: VideoAdHelper? = null

    /**
     * 信息流广告助手
     */
    private var feedAdView: BannerAdHelper? = null

    /**
     * Public helper shared with cacheAd; it checks the activity, creates the shared video helper
     * if needed and posts the preload to the main thread.
     */
    fun preloadVideoAd(position: String) {
        if (!callback.isActivityRunning()) return
        if (videoAd == null) {
            videoAd = VideoAdHelper(activity)
        }
        // 切到主线程预加载
        scope.launch(Dispatchers.Main) {
            videoAd?.preloadVideoAd(position)
        }
    }

    /**
     * 加载信息流广告
     */
    @JavascriptInterface
    override fun loadAdView(jsonObject: JSONObject, handler: CompletionHandler<String>) {
        // Returns without completing the handler when there is no Activity or the callback has no
        // feed container.
        if (activity == null) return
        val container = callback.getFeedAdContainer() ?: return
        // The banner helper is bound to the container that exists at its first creation; later
        // calls reuse it even if getFeedAdContainer later returns a different view.
        if (feedAdView == null) {
            feedAdView = BannerAdHelper(
                container, activity
            )
        }
        MainThreadUtils.runOnMain {
            // As in loadAdSdk, each banner result is sent both as handler progress and as a script
            // call built from a decoded prefix, the result and a closing parenthesis.
            feedAdView?.loadBanner(jsonObject) { result ->
                handler.setProgressData(result)
                callback.evaluateJavascript("${StringDecoder.decode("")}${result})")
            }
        }
    }

    fun clearAdView() {
        // Clears the helper on the caller's thread and keeps the field, so later calls reuse the
        // same helper.
        feedAdView?.clear()
    }

    /**
     * 检查防沉迷页面
     */
    @JavascriptInterface
    override fun checkAntiAddictionPage(jsonObject: JSONObject, handler: CompletionHandler<String>) {
        if (!callback.isActivityRunning()) return

        MainThreadUtils.runOnMain {
            // Posted to the main thread; the callback receives the handler and is the one that
            // completes it.
            callback.checkAntiAddictionPage(handler)
        }
    }
}
