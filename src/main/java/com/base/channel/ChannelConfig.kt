package com.base.channel

import com.base.R
import com.common.game.StringCodec

object ChannelConfig {
    var loadState = 0
    var splashActivity : Class<*>? = null
    var mainActivity : Class<*>? = null
    @JvmField
    val prefKeyLogin : String = StringCodec.decode("")
    @JvmField
    val prefKeyToken : String = StringCodec.decode("")
    @JvmField
    val prefKeyUser : String = StringCodec.decode("")
    @JvmField
    val prefKeyDevice : String = StringCodec.decode("")
    var channelCode = ""
    var channelName = ""
    var appId : String = StringCodec.decode("")
    var appKey : String = StringCodec.decode("")
    var serverUrl : String = StringCodec.decode("")
    var userAgent = ""
    var deviceModel : String = StringCodec.decode("")
    var sdkToken : String = StringCodec.decode("")
    var clientVersion : String = StringCodec.decode("")
    var regionCode : String = StringCodec.decode("")
    var languageCode : String = StringCodec.decode("")
    var osVersion : String = StringCodec.decode("")
    var sdkTag : String = StringCodec.decode("")
    var brand : String = StringCodec.decode("")
    var channelId : String = StringCodec.decode("")
    var gameId : String = StringCodec.decode("")
    var deviceBrand : String = StringCodec.decode("")
    var appVersion : String = StringCodec.decode("")
    var osName : String = StringCodec.decode("")
    var platform : String = StringCodec.decode("")
    var mode : String = StringCodec.decode("")
    var buildType = ""
    var pageSize = 100
    var iconRes = R.mipmap.ic_launcher
    var hostName = ""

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
