/*
 * Starts the third-party services the app relies on: Umeng statistics, the ad SDK, the X5 web
 * core, Sensors analytics and Bugly crash reporting. Each full init is guarded by a flag in the
 * companion object, so after it has run once in the process, later full-init calls for that
 * service do nothing. Stored privacy consent from ChannelConfig gates the Umeng full init and
 * Bugly, and makes initTbs turn off sensitive APIs. The config from createAdConfig feeds both ad
 * SDK paths, and its chain-control callback gets the request parameters from buildParamsJson.
 */
package com.base.channel

import android.app.Application
import android.content.Context
import android.text.TextUtils

import com.base.AppCore
import com.base.util.AppEnv
import com.base.util.DeviceIdUtils
import com.base.util.RequestParams
import com.blankj.utilcode.util.LogUtils
import com.common.game.StringDecoder
import com.google.gson.Gson
import com.polestar.core.adcore.core.d
import com.polestar.core.adcore.core.e
import com.polestar.core.adcore.core.lidong
import com.polestar.core.adcore.core.IADReadyListener
import com.polestar.core.adcore.core.IInitListener
import com.polestar.core.ext.SceneAdSdkExt
import com.branevan.game.utils.util.MmkvUtils
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.utils.TbsLog
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import com.common.game.common.SensorsDataTracker as SensorsTracker

class BaseServiceImpl : BaseService {

    /**
     * The flags live in the companion, so every instance shares them. Most are set before the work
     * they guard, which means a failed init still counts as done. initSensors is the exception.
     */
    companion object {
        private var crashInited = false
        private var umengInited = false
        private var reservedInited = false
        private var sdkInited = false
        private var tbsInited = false
        private var sensorsInited = false
        /**
         * A shared IO-dispatcher scope. Only the Umeng full init is launched on it, so that init
         * runs off the caller's thread and may finish after initUmeng has returned.
         */
        private var scope = CoroutineScope(Dispatchers.IO)
    }

    /**
     * With isPreInit true, preInit runs on every call and no flag is checked or set. With false,
     * the full init runs at most once, and only after consent has been stored.
     */
    override fun initUmeng(application: Application, isPreInit: Boolean) {
        try {
            UMConfigure.setLogEnabled(false)
            if (isPreInit) {
                UMConfigure.preInit(
                    application,
                    ChannelConfig.serverUrl,
                    ChannelConfig.getStatChannel()
                )
            } else {
                // The flag is set before launching, so a second call made while the coroutine is
                // still running is skipped too. The surrounding try/catch covers only the launch
                // call, not the work inside the coroutine.
                if (!umengInited && ChannelConfig.isPrivacyAgreed()) {
                    umengInited = true
                    scope.launch {
                        UMConfigure.init(
                            application,
                            ChannelConfig.serverUrl,
                            ChannelConfig.getStatChannel(),
                            UMConfigure.DEVICE_TYPE_PHONE,
                            ChannelConfig.userAgent
                        )
                        PlatformConfig.setWeixin(ChannelConfig.appId, ChannelConfig.appKey)
                        MobclickAgent.setCatchUncaughtExceptions(true)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Assembles a new builder chain from ChannelConfig and AppEnv values on each call. Because of
     * this, initSdk's pre-init and full-init paths each build their own config.
     */
    override fun createAdConfig(application: Application): d {
        val statisticsCallback = e.chunfen {
        }
        // The chain-control callback returns buildParamsJson's result. The common request params
        // are therefore serialized again each time it is invoked, and the result may be null.
        val chainControl = lidong {
            buildParamsJson()
        }
        // Two of the values are derived: Q gets 1 when AppEnv is not on the test server and 0
        // otherwise, and b0 gets 1 only for a nature channel.
        var configBuilder = d.o()
            .v(AppEnv.isDebugMode())
            .Q(if (!AppEnv.isTestServer()) 1 else 0)
            .X(ChannelConfig.channelCode)
            .xiaoxue(ChannelConfig.getChannel())
            .guyu(ChannelConfig.productId)
            .mangzhong(ChannelConfig.buildType)
            .xiazhi(ChannelConfig.loadState)
            .w0("")
            .r(statisticsCallback)
            .d0(chainControl)
            .C0(ChannelConfig.appId)
            .b(ChannelConfig.adAppId)
            .q(ChannelConfig.gameId)
            .x(ChannelConfig.adAppSecret)
            .w(StringDecoder.decode(""))
            .qiufen(StringDecoder.decode(""))
            .u(StringDecoder.decode(""))
            .s0(ChannelConfig.serverUrl)
            .t0(ChannelConfig.userAgent)
            .lixia(StringDecoder.decode(""))
            .i0(ChannelConfig.osName)
            .j0(ChannelConfig.platform)
            .f0(ChannelConfig.mediaId)
            .chushu(ChannelConfig.appVersion)
            .e0(StringDecoder.decode(""))
            .n0(ThirdPartyStatistics::class.java)
            .k(true)
            .shuangjiang(false)
            .k(true)
            .O(true)
            .l0(true)
            .lidong(AppEnv.isDebugMode())
            .j(true)
            .b0(if (ChannelConfig.isNatureChannel()) 1 else 0)
            .Y(mutableListOf(StringDecoder.decode("")))
            .m0(true)
            .Z(StringDecoder.decode(""))
        // Code 3 is ignored. For any other code, a non-empty info string is reported through
        // AppCore.buriedGuFailed. For example, code 0 with info "x" is reported, while code 3 with
        // the same info is not.
        configBuilder = configBuilder.qingming { code, info ->
            if (code == 3) return@qingming
            if (!TextUtils.isEmpty(info)) {
                AppCore.buriedGuFailed(info)
            }
        }
        return configBuilder.hanglu()
    }

    /**
     * The pre-init path leaves sdkInited false, so it can run again. The full path sets the flag
     * first, which means every later call, pre-init included, is skipped.
     */
    override fun initSdk(application: Application, isPreInit: Boolean) {
        if (!sdkInited) {
            if (isPreInit) {
                e.B0(application, createAdConfig(application))
            } else {
                sdkInited = true
                // The step event is sent before the SDK init call, so it is recorded even if that
                // init fails.
                SensorsTracker.trackStep(StringDecoder.decode(""))
                SceneAdSdkExt.init(
                    application,
                    createAdConfig(application),
                    null,
                    object : IInitListener {
                        override fun mangzhong() {
                        }

                        override fun xiaoxue() {
                        }
                    }
                )
                e.Q0(object : IADReadyListener {
                    override fun qingming() {
                    }
                })
            }
        }
    }

    /**
     * tbsInited is set before the core check. If the X5 core is already initialized, the method
     * returns early but still counts as done.
     */
    fun initTbs(application: Application) {
        if (!tbsInited) {
            tbsInited = true
            if (!ChannelConfig.isPrivacyAgreed()) {
                // 在调用TBS初始化、创建WebView之前进行如下配置
                QbSdk.disableSensitiveApi()
            }
            // 这里强行关闭内核日志
            TbsLog.setWriteLogJIT(false)
            // The early return skips the settings map and environment init. The sensitive-API
            // switch and the log setting above have still been applied.
            if (QbSdk.isTbsCoreInited()) {
                return
            }
            // x5内核初始化接口
            val map: LinkedHashMap<String, Any> = LinkedHashMap()
            // Two boolean settings are handed to initTbsSettings before initX5Environment starts
            // the core.
            map[StringDecoder.decode("")] = true
            map[StringDecoder.decode("")] = true
            QbSdk.initTbsSettings(map)
            QbSdk.initX5Environment(application, object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {
                    LogUtils.eTag(StringDecoder.decode(""), StringDecoder.decode(""))
                }

                override fun onViewInitFinished(isX5Core: Boolean) {
                    LogUtils.eTag(StringDecoder.decode(""), StringDecoder.decode("") + isX5Core)
                }
            })
        }
    }

    /**
     * Unlike the other init methods, sensorsInited is set only at the end. An exception part-way
     * through leaves it false, so a later call starts over.
     */
    fun initSensors(context: Context) {
        if (!sensorsInited) {
            val config = SAConfigOptions(SensorsTracker.getServerUrl())
            config.enableHeatMap(AppEnv.isDebugMode())
            config.enableLog(AppEnv.isDebugMode())
            //初始化神策数据
            SensorsDataAPI.startWithConfigOptions(context, config)
            // The distinct ID is e.B of the channel code concatenated with the device ID. It is
            // set right after startWithConfigOptions, which must come first for sharedInstance to
            // be configured.
            SensorsDataAPI.sharedInstance()
                .identify(
                    e.B(ChannelConfig.channelCode) + DeviceIdUtils.getDeviceId(context)
                )
            // Super and dynamic properties are registered before auto-tracking is enabled and
            // before the install and start events below are sent.
            SensorsTracker.registerSuperProperties()
            SensorsTracker.registerDynamicProperties(context)
            //开启自动埋点
            SensorsTracker.enableAutoTrack()
            SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(""))
            SensorsTracker.track(
                StringDecoder.decode(""),
                null
            )
            // The MMKV flag defaults to true when the key is missing. The first-start event
            // therefore fires until the flag is written false just after it.
            val isFirstStart = MmkvUtils.getMMKV(context)
                .getBoolean(StringDecoder.decode(""), true)
            if (isFirstStart) {
                SensorsTracker.track(
                    StringDecoder.decode(""),
                    null
                )
                MmkvUtils.getMMKV(context)
                    .putBoolean(StringDecoder.decode(""), false)
            }
            sensorsInited = true
        }
    }

    /**
     * Runs only once consent is stored. Channel, package name and device ID go into the strategy,
     * and debug mode is passed as the third argument of initCrashReport.
     */
    override fun initCrash(application: Application) {
        if (!crashInited && ChannelConfig.isPrivacyAgreed()) {
            crashInited = true
            //Bugly
            val strategy = CrashReport.UserStrategy(application)
            strategy.setAppChannel(ChannelConfig.getChannel())
            strategy.setAppPackageName(application.packageName)
            strategy.setDeviceID(DeviceIdUtils.getDeviceId(application))
            CrashReport.initCrashReport(
                application,
                ChannelConfig.buglyAppId,
                AppEnv.isDebugMode(),
                strategy
            )
        }
    }

    /**
     * Serializes the common params with Gson and parses the string back into a JSONObject. An
     * empty string or a JSONException yields null. Gson writes a null map as "null", which
     * JSONObject rejects, so that case also returns null.
     */
    private fun buildParamsJson(): JSONObject? {
        val paramsData = RequestParams.getCommonParams()
        val jsonStr = Gson().toJson(paramsData)
        try {
            if (!TextUtils.isEmpty(jsonStr)) {
                return JSONObject(jsonStr)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }
}
