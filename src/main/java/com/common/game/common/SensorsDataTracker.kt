/*
 * Sends analytics events to the Sensors Data SDK from a set of per-event helpers. Each helper puts
 * the caller's values under fixed property keys in a JSONObject, then passes the object to track,
 * which hands it to the shared SDK instance. The register methods set properties that the SDK
 * attaches to later events: fixed channel and version values, and a device id that is read again
 * for each event. trackInstall also reads and writes a stored timestamp so that the install event
 * is sent at most once per day.
 */
package com.common.game.common

import android.text.TextUtils
import com.base.util.DeviceIdUtils
import com.branevan.game.utils.util.DateTimeUtil as DateTimeUtils
import com.base.channel.ChannelConfig
import android.content.Context
import com.base.util.PrefsStore
import com.common.game.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject
import unnamed.LaunchTimeRecorder
import unnamed.PageEvents
import unnamed.ParamKeys

object SensorsDataTracker {
    /**
     * Decoded once, when the object is first initialized, and exposed to Java callers as a plain
     * static field rather than through a getter.
     */
    @JvmField
    val defaultEventName = StringDecoder.decode("")
    @JvmField
    val secondaryEventName = StringDecoder.decode("")

    /**
     * 神策页面跟踪
     */
    @JvmStatic
    fun trackPage(pageTitle: String) {
        val jsonObject = JSONObject()
        try {
            // 页面名称
            jsonObject.put(ParamKeys.pageTitle(), pageTitle)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The track call sits outside the try, so the event is still sent if the put fails, just
        // without that property.
        track(StringDecoder.decode(""), jsonObject)
    }

    /**
     * 神策事件跟踪
     */
    fun track(eventName: String, properties: JSONObject?) {
        // Every helper below ends up here, and the properties object goes to the SDK as built.
        // trackInit passes null on purpose to send an event with no custom properties.
        SensorsDataAPI.sharedInstance().track(eventName, properties)
    }


    /**
     * @param activity 页面名称
     */
    fun trackActivityView(activity: String?) {
        // The track call is inside the try, so a JSONException from the put means no event is sent
        // at all. A null activity is recorded as an empty string.
        try {
            val jsonObject = JSONObject()
            jsonObject.put(ParamKeys.activity(), activity ?: "")
            track(PageEvents.activityView(), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 神策事件跟踪
     */
    fun trackEvent(event: String?, jsonObject: JSONObject? = null) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so the !! on the next
        // lines never runs on null. A null jsonObject selects the SDK overload that takes no
        // properties.
        if (TextUtils.isEmpty(event)) return
        if (jsonObject == null) {
            SensorsDataAPI.sharedInstance().track(event!!)
        } else {
            SensorsDataAPI.sharedInstance().track(event!!, jsonObject)
        }
    }

    /**
     * @param dialogPage 弹窗所在页面
     * @param dialogName 弹窗名称
     */
    fun trackDialogShow(dialogPage: String, dialogName: Int) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(ParamKeys.dialogPage(), dialogPage)
            // dialogName is an Int id, not display text, so the same numeric value is sent
            // whatever the UI language.
            jsonObject.put(ParamKeys.dialogName(), dialogName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        track(PageEvents.dialogShow(), jsonObject)
    }

    /**
     * @param exposureName 曝光名称
     * @param exposureType 曝光类型
     * @param turnType     跳转类型
     */
    fun trackExposure(
        exposureName: String?,
        exposureType: String?,
        turnType: Int,
        exposureTurnAddress: String,
        exposureAddress: Int,
    ) {
        try {
            // Shadowing the nullable parameters with non-null locals means a missing name or type
            // is sent as an empty string rather than leaving the key out.
            val exposureName = exposureName ?: ""
            val exposureType = exposureType ?: ""
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decode(""), exposureName) //曝光名称
            jsonObject.put(StringDecoder.decode(""), exposureType) //曝光类型
            jsonObject.put(StringDecoder.decode(""), turnType) //跳转类型
            // A constant 0 is sent under this key on every exposure, whatever the caller passes.
            jsonObject.put(StringDecoder.decode(""), 0)
            jsonObject.put(StringDecoder.decode(""), exposureTurnAddress) //跳转地址
            jsonObject.put(StringDecoder.decode(""), exposureAddress) //曝光所在地址
            track(PageEvents.exposure(), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * 页面跳转
     */
    fun trackPageOpen(pageTitle: String?) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(ParamKeys.pageTitle(), pageTitle ?: "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        track(PageEvents.pageOpen(), jsonObject)
    }

    /**
     * @param dialogPage 弹窗打开所在页面
     * @param dialogName 弹窗名称
     * @param ckModule   弹窗中点击按钮
     */
    fun trackDialogClick(dialogPage: String?, dialogName: Int, ckModule: String?) {
        try {
            val jsonObject = JSONObject()
            // dialogPage is not defaulted: org.json's put removes the key when the value is null,
            // so a null page leaves the property out, while a null ckModule is sent as an empty
            // string.
            jsonObject.put(ParamKeys.dialogPage(), dialogPage)
            jsonObject.put(ParamKeys.dialogName(), dialogName)
            jsonObject.put(ParamKeys.ckModule(), ckModule ?: "")
            track(PageEvents.dialogClick(), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 用户属性数据
     */
    fun trackProfile(jsonObject: JSONObject?, setOnce: Boolean) {
        // profileSetOnce only fills properties the user profile doesn't have yet, while profileSet
        // overwrites existing values.
        if (setOnce) {
            //设置用户属性（默认属性不会覆盖）
            SensorsDataAPI.sharedInstance().profileSetOnce(jsonObject)
        } else {
            //设置用户属性（默认属性会覆盖）
            SensorsDataAPI.sharedInstance().profileSet(jsonObject)
        }
    }

    /**
     * Sends the same event with the same three keys as trackDialogClick, but takes non-null
     * arguments and calls track even if a put fails.
     */
    fun trackDialogAction(dialogPage: String, name: Int, module: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(ParamKeys.dialogPage(), dialogPage)
            jsonObject.put(ParamKeys.dialogName(), name)
            jsonObject.put(ParamKeys.ckModule(), module)
        } catch (exception: JSONException) {
            exception.printStackTrace()
        }
        track(PageEvents.dialogClick(), jsonObject)
    }

    /**
     * @param exposureName 曝光名称
     * @param exposureType 曝光类型
     * @param turnType     跳转类型
     */
    fun trackExposureDetail(
        exposureName: String?,
        exposureType: String?,
        turnType: Int,
        exposureTurnAddress: String,
        exposureAddress: Int,
    ) {
        // Builds the same six properties as trackExposure, including the constant 0, but reports
        // them under the exposure-detail event.
        try {
            val exposureName = exposureName ?: ""
            val exposureType = exposureType ?: ""
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decode(""), exposureName) //曝光名称
            jsonObject.put(StringDecoder.decode(""), exposureType) //曝光类型
            jsonObject.put(StringDecoder.decode(""), turnType) //跳转类型
            jsonObject.put(StringDecoder.decode(""), 0)
            jsonObject.put(StringDecoder.decode(""), exposureTurnAddress) //跳转地址
            jsonObject.put(StringDecoder.decode(""), exposureAddress) //曝光所在地址
            track(PageEvents.exposureDetail(), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * @param activity 页面名称
     */
    fun trackActivityEvent(activity: String?) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(ParamKeys.activity(), activity ?: "")
            track(PageEvents.activityEvent(), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * push统计
     * @param activityStatus 活动状态
     * @param pushTitle      push标题
     * @param openTime       打开时间
     */
    fun trackPushOpen(activityStatus: String, pushTitle: String, openTime: Long) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(StringDecoder.decode(""), activityStatus)
            jsonObject.put(StringDecoder.decode(""), pushTitle)
            // openTime is stored as a Long, so whatever unit the caller uses reaches the event
            // unchanged.
            jsonObject.put(StringDecoder.decode(""), openTime)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        track(StringDecoder.decode(""), jsonObject)
    }

    /**
     * 广告事件统计
     * @param adType     广告类型
     * @param adName     广告名称
     * @param adPosition 广告位
     * @param adStatus   广告状态
     */
    fun trackAd(adType: Int, adName: String?, adPosition: String, adStatus: Int) {
        // Only adName is defaulted; the other three arguments can't be null.
        val adName = adName ?: ""
        try {
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decode(""), adType)
            jsonObject.put(StringDecoder.decode(""), adName)
            jsonObject.put(StringDecoder.decode(""), adPosition)
            jsonObject.put(StringDecoder.decode(""), adStatus)
            track(PageEvents.adEvent(), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 内容点击
     * @param pageTitle 点击所在页面
     * @param ckModule  点击所在块
     * @param contentId 内容id
     */
    fun trackContentClick(pageTitle: String?, ckModule: String?, contentId: String?) {
        val jsonObject = JSONObject()
        try {
            // Any null argument here drops its key from the object, because org.json's put with
            // null removes the mapping instead of storing a null.
            jsonObject.put(ParamKeys.contentPageTitle(), pageTitle)
            jsonObject.put(ParamKeys.ckModule(), ckModule)
            jsonObject.put(ParamKeys.contentId(), contentId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        track(StringDecoder.decode(""), jsonObject)
    }

    /**
     * 无属性事件
     */
    fun trackSimpleEvent() {
        val jsonObject = JSONObject()
        // An empty object is sent rather than null, so this goes through the SDK overload that
        // takes properties, just with none set.
        track(PageEvents.simpleEvent(), jsonObject)
    }


    /**
     * 安装统计，每天只上报一次
     */
    fun trackInstall(isInstall: Boolean) {
        try {
            // The check uses the last stored report time. For example, a report saved at 09:00
            // today makes a call at 18:00 return early, while one saved yesterday lets the event
            // through.
            if (DateTimeUtils.isToday(PrefsStore.installReportTime())) {
                return
            }
            // The time is saved before the event is built and sent, so the report counts as done
            // for the day even if a later put throws.
            PrefsStore.saveInstallReportTime(System.currentTimeMillis())
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decode(""), isInstall)
            track(PageEvents.install(), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /** The analytics server. */
    fun getServerUrl(): String = StringDecoder.decode("")

    /** Properties sent with every event: the channel and the app version. */
    fun registerSuperProperties() {
        // Registered once; the SDK then adds these two values to every event sent afterwards.
        SensorsDataAPI.sharedInstance().registerSuperProperties(
            JSONObject()
                .put(ParamKeys.channel(), ChannelConfig.getChannel())
                .put(ParamKeys.version(), ChannelConfig.appVersion)
        )
    }

    /** Properties read afresh for every event: the device id. */
    fun registerDynamicProperties(context: Context) {
        // The lambda runs for each event, so the device id is read again each time instead of
        // being captured once at registration.
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties {
            JSONObject().put(ParamKeys.deviceId(), DeviceIdUtils.getDeviceId(context))
        }
    }

    fun enableAutoTrack() = SensorsDataAPI.sharedInstance().enableAutoTrack()

    /** A step of the start-up flow. */
    fun trackStep(step: String) = track(PageEvents.launchStep(), JSONObject().put(ParamKeys.step(), step))

    /** The start of the app, with the time since the process started. */
    fun trackStart(eventName: String) = track(
        eventName,
        JSONObject().put(ParamKeys.time(), System.currentTimeMillis() - LaunchTimeRecorder.getLaunchStartTime())
    )

    /**
     * Sends the event with null properties, so only the SDK's own and the registered super
     * properties go with it.
     */
    fun trackInit(eventName: String) = track(eventName, null)

    /**
     * time is passed through as given. Unlike trackStart, no elapsed time is computed here.
     */
    fun trackValue(eventName: String, value: String, time: Long) =
        track(eventName, JSONObject().put(ParamKeys.value(), value).put(ParamKeys.time(), time))
}
