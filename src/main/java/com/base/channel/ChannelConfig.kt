package com.base.channel

import com.base.R
import com.base.util.PrefsStore
import com.common.game.StringDecoder

object ChannelConfig {
    var loadState = 0
    var splashActivity : Class<*>? = null
    var mainActivity : Class<*>? = null
    @JvmField
    val prefKeyLogin : String = StringDecoder.decode("")
    @JvmField
    val prefKeyToken : String = StringDecoder.decode("")
    @JvmField
    val prefKeyUser : String = StringDecoder.decode("")
    @JvmField
    val prefKeyDevice : String = StringDecoder.decode("")
    var channelCode = ""
    var channelName = ""
    var appId : String = StringDecoder.decode("")
    var appKey : String = StringDecoder.decode("")
    var serverUrl : String = StringDecoder.decode("")
    var userAgent = ""
    var deviceModel : String = StringDecoder.decode("")
    var sdkToken : String = StringDecoder.decode("")
    var clientVersion : String = StringDecoder.decode("")
    var regionCode : String = StringDecoder.decode("")
    var languageCode : String = StringDecoder.decode("")
    var osVersion : String = StringDecoder.decode("")
    var sdkTag : String = StringDecoder.decode("")
    var brand : String = StringDecoder.decode("")
    var channelId : String = StringDecoder.decode("")
    var gameId : String = StringDecoder.decode("")
    var deviceBrand : String = StringDecoder.decode("")
    var appVersion : String = StringDecoder.decode("")
    var osName : String = StringDecoder.decode("")
    var platform : String = StringDecoder.decode("")
    var mode : String = StringDecoder.decode("")
    var buildType = ""
    var pageSize = 100
    var iconRes = R.mipmap.ic_launcher
    var hostName = ""
    var productId : String = StringDecoder.decode("")
    var adAppId : String = StringDecoder.decode("")
    var adAppSecret : String = StringDecoder.decode("")
    var mediaId : String = StringDecoder.decode("")
    var buglyAppId : String = StringDecoder.decode("")
    var isAudit = true
    var filterEnabled = true
    var skipSplash = false
    var flowMoreHidden = false
    var adShielded = false
    private var natureChannel = false
    private const val KEY_PRIVACY_AGREED = "privacy_agreed"
    private const val KEY_ACTIVITY_CHANNEL = "activity_channel"

    fun isPrivacyAgreed() = PrefsStore.getBoolean(KEY_PRIVACY_AGREED)

    fun setPrivacyAgreed(agreed: Boolean) = PrefsStore.putBoolean(KEY_PRIVACY_AGREED, agreed)

    /** The channel the device was activated in, else the build's channel. */
    fun getChannel() = PrefsStore.getString(KEY_ACTIVITY_CHANNEL).ifEmpty { channelCode }

    fun setActivityChannel(channel: String) = PrefsStore.putString(KEY_ACTIVITY_CHANNEL, channel)

    /** The channel statistics are reported under: the build's own. */
    fun getStatChannel() = channelCode

    fun isNatureChannel() = natureChannel

    fun setNatureChannel(nature: Boolean) {
        natureChannel = nature
    }

    fun isFilterEnabled() = filterEnabled

    fun setNeedAudit(need: Boolean) {
        isAudit = need
    }

    fun isSkipSplash() = skipSplash

    fun isFlowMoreHidden() = flowMoreHidden

    fun isAdShielded() = adShielded

    val builder = Builder()

    class Builder() {

        fun withServerUrl(id: String): Builder{
            serverUrl = id
            return this
        }

        fun withIconRes(id: Int): Builder{
            iconRes = id
            return this
        }

        fun withChannelCode(id: String): Builder{
            channelCode = id
            return this
        }

        fun withChannelName(name: String): Builder{
            channelName = name
            return this
        }

        fun withAppId(id: String): Builder{
            appId = id
            return this
        }

        fun withAppKey(id: String): Builder{
            appKey = id
            return this
        }

        fun withClientVersion(id: String): Builder{
            clientVersion = id
            return this
        }

        fun withGameId(id: String): Builder{
            gameId = id
            return this
        }

        fun withBuildType(id: String): Builder{
            buildType = id
            return this
        }

        fun withChannelId(id: String): Builder{
            channelId = id
            return this
        }

        fun withOsVersion(id: String): Builder{
            osVersion = id
            return this
        }

        fun withAppVersion(id: String): Builder{
            appVersion = id
            return this
        }

        fun withRegionCode(id: String): Builder{
            regionCode = id
            return this
        }

        fun withDeviceBrand(id: String): Builder{
            deviceBrand = id
            return this
        }

        fun withLanguageCode(id: String): Builder{
            languageCode = id
            return this
        }

        fun withSdkTag(id: String): Builder{
            sdkTag = id
            return this
        }

        fun withCustom(id: String): Builder{
            CustomConfig.setValue(id)
            return this
        }

        fun withPageSize(id: Int): Builder{
            pageSize = id
            return this
        }

        fun withMainActivity(clazz: Class<*>): Builder{
            mainActivity = clazz
            return this
        }

        fun withSplashActivity(clazz: Class<*>): Builder{
            splashActivity = clazz
            return this
        }

        fun withLoadState(id: Int): Builder{
            loadState = id
            return this
        }

        fun withHostName(className: String): Builder{
            hostName = className
            return this
        }
    }
}
