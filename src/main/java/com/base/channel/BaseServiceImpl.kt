package com.base.channel

import android.app.Application
import android.content.Context
import android.text.TextUtils

import com.base.AppCore
import com.base.util.DebugConfig
import com.base.util.DeviceIdUtil
import com.base.util.RequestParams
import com.blankj.utilcode.util.LogUtils
import com.common.game.StringDecoder
import com.google.gson.Gson
import com.polestar.core.adcore.core.d
import com.polestar.core.adcore.core.e
import com.polestar.core.adcore.core.lidong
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
import kotlinx.coroutines.i0
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import unnamed.SensorsTracker

class BaseServiceImpl : BaseService {

    companion object {
        private var crashInited = false
        private var umengInited = false
        private var reservedInited = false
        private var sdkInited = false
        private var tbsInited = false
        private var sensorsInited = false
        private var scope = CoroutineScope(i0.qingming())
    }

    override fun initUmeng(application: Application, isPreInit: Boolean) {
        try {
            UMConfigure.setLogEnabled(false)
            if (isPreInit) {
                UMConfigure.preInit(
                    application,
                    AppConfig.serverUrl,
                    ChannelManager.getStatChannel()
                )
            } else {
                if (!umengInited && ChannelManager.isPrivacyAgreed()) {
                    umengInited = true
                    scope.launch {
                        UMConfigure.init(
                            application,
                            AppConfig.serverUrl,
                            ChannelManager.getStatChannel(),
                            UMConfigure.DEVICE_TYPE_PHONE,
                            AppConfig.userAgent
                        )
                        PlatformConfig.setWeixin(AppConfig.appId, AppConfig.appKey)
                        MobclickAgent.setCatchUncaughtExceptions(true)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createAdConfig(application: Application): d {
        val statisticsCallback = e.chunfen {
        }
        val chainControl = lidong {
            buildParamsJson()
        }
        var iSharedPrefsStore = d.o()
            .v(DebugConfig.isDebug())
            .Q(if (!DebugConfig.isTestServer()) 1 else 0)
            .X(AppConfig.channelCode)
            .xiaoxue(ChannelManager.getChannel())
            .guyu(AppConfig.productId)
            .mangzhong(AppConfig.buildType)
            .xiazhi(AppConfig.loadState)
            .w0("")
            .r(statisticsCallback)
            .d0(chainControl)
            .C0(AppConfig.appId)
            .b(AppConfig.adAppId)
            .q(AppConfig.gameId)
            .x(AppConfig.adAppSecret)
            .w(StringDecoder.decode(""))
            .qiufen(StringDecoder.decode(""))
            .u(StringDecoder.decode(""))
            .s0(AppConfig.serverUrl)
            .t0(AppConfig.userAgent)
            .lixia(StringDecoder.decode(""))
            .i0(AppConfig.osName)
            .j0(AppConfig.platform)
            .f0(AppConfig.mediaId)
            .chushu(AppConfig.appVersion)
            .e0(StringDecoder.decode(""))
            .n0(ThirdPartyStatistics::class.java)
            .k(true)
            .shuangjiang(false)
            .k(true)
            .O(true)
            .l0(true)
            .lidong(DebugConfig.isDebug())
            .j(true)
            .b0(if (ChannelManager.isNatureChannel()) 1 else 0)
            .Y(mutableListOf(StringDecoder.decode("")))
            .m0(true)
            .Z(StringDecoder.decode(""))
        iSharedPrefsStore = iSharedPrefsStore.qingming { code, info ->
            if (code == 3) return@qingming
            if (!TextUtils.isEmpty(info)) {
                AppCore.buriedGuFailed(info)
            }
        }
        return iSharedPrefsStore.hanglu()
    }

    override fun initSdk(application: Application, isPreInit: Boolean) {
        if (!sdkInited) {
            if (isPreInit) {
                e.B0(application, createAdConfig(application))
            } else {
                sdkInited = true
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

    fun initTbs(application: Application) {
        if (!tbsInited) {
            tbsInited = true
            if (!ChannelManager.isPrivacyAgreed()) {
                // 在调用TBS初始化、创建WebView之前进行如下配置
                QbSdk.disableSensitiveApi()
            }
            // 这里强行关闭内核日志
            TbsLog.setWriteLogJIT(false)
            if (QbSdk.isTbsCoreInited()) {
                return
            }
            // x5内核初始化接口
            val map: LinkedHashMap<String, Any> = LinkedHashMap()
            map[StringDecoder.decode("")] = true
            map[StringDecoder.decode("")] = true
            QbSdk.initTbsSettings(map)
            QbSdk.initX5Environment(application, object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {
                    LogUtils.eTag(StringDecoder.decode(""), StringDecoder.decode(""))
                }

                override fun onViewInitFinished(p0: Boolean) {
                    LogUtils.eTag(StringDecoder.decode(""), StringDecoder.decode("") + p0)
                }
            })
        }
    }

    fun initSensors(context: Context) {
        if (!sensorsInited) {
            val config = SAConfigOptions(SensorsTracker.getServerUrl())
            config.enableHeatMap(DebugConfig.isDebug())
            config.enableLog(DebugConfig.isDebug())
            //初始化神策数据
            SensorsDataAPI.startWithConfigOptions(context, config)
            SensorsDataAPI.sharedInstance()
                .identify(
                    e.B(AppConfig.channelCode) + DeviceIdUtil.getDeviceId(context)
                )
            SensorsTracker.registerSuperProperties()
            SensorsTracker.registerDynamicProperties(context)
            //开启自动埋点
            SensorsTracker.enableAutoTrack()
            SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(""))
            SensorsTracker.track(
                StringDecoder.decode(""),
                null
            )
            val isFirstStart = MmkvUtils.getMmkv(context)
                .getBoolean(StringDecoder.decode(""), true)
            if (isFirstStart) {
                SensorsTracker.track(
                    StringDecoder.decode(""),
                    null
                )
                MmkvUtils.getMmkv(context)
                    .putBoolean(StringDecoder.decode(""), false)
            }
            sensorsInited = true
        }
    }

    override fun initCrash(application: Application) {
        if (!crashInited && ChannelManager.isPrivacyAgreed()) {
            crashInited = true
            //Bugly
            val strategy = CrashReport.UserStrategy(application)
            strategy.setAppChannel(ChannelManager.getChannel())
            strategy.setAppPackageName(application.packageName)
            strategy.setDeviceID(DeviceIdUtil.getDeviceId(application))
            CrashReport.initCrashReport(
                application,
                AppConfig.buglyAppId,
                DebugConfig.isDebug(),
                strategy
            )
        }
    }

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
