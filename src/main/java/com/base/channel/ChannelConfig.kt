/*
 * Holds process-wide channel settings, app identifiers, entry activities and feature flags in one
 * singleton, where other code reads and writes them as plain fields. Builder methods assign
 * straight into these shared fields and return the builder for chaining, so each call takes effect
 * at once and a later call for the same field overwrites an earlier one. Privacy consent and the
 * activation channel are persisted through PrefsStore and survive restarts. Every other value,
 * including natureChannel, lives only in memory and returns to its default in a new process.
 */
package com.base.channel

import com.base.R
import com.base.util.PrefsStore
import com.common.game.StringDecoder

object ChannelConfig {
    var loadState = 0
    /**
     * Stays null until withSplashActivity or a direct assignment sets it, so readers must handle
     * null.
     */
    var splashActivity : Class<*>? = null
    /**
     * Null until withMainActivity or a direct assignment sets it.
     */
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
    /**
     * Defaults to 100, and withPageSize stores whatever it is given without a range check.
     */
    var pageSize = 100
    var iconRes = R.mipmap.ic_launcher
    var hostName = ""
    var productId : String = StringDecoder.decode("")
    var adAppId : String = StringDecoder.decode("")
    var adAppSecret : String = StringDecoder.decode("")
    var mediaId : String = StringDecoder.decode("")
    var buglyAppId : String = StringDecoder.decode("")
    /**
     * Starts true, and setNeedAudit or direct assignment can change it.
     */
    var isAudit = true
    var filterEnabled = true
    var skipSplash = false
    var flowMoreHidden = false
    var adShielded = false
    /**
     * Private, so it changes only through setNatureChannel, and it is not persisted.
     */
    private var natureChannel = false
    /**
     * PrefsStore key for the persisted privacy-consent flag.
     */
    private const val KEY_PRIVACY_AGREED = "privacy_agreed"
    /**
     * PrefsStore key for the activation channel that getChannel prefers over channelCode.
     */
    private const val KEY_ACTIVITY_CHANNEL = "activity_channel"

    /**
     * Reads the persisted flag, so consent given once is seen again after a restart.
     */
    fun isPrivacyAgreed() = PrefsStore.getBoolean(KEY_PRIVACY_AGREED)

    fun setPrivacyAgreed(agreed: Boolean) = PrefsStore.putBoolean(KEY_PRIVACY_AGREED, agreed)

    /** The channel the device was activated in, else the build's channel. */
    fun getChannel() = PrefsStore.getString(KEY_ACTIVITY_CHANNEL).ifEmpty { channelCode }

    /**
     * Once a non-empty channel is stored, getChannel returns it: with channelCode "a" and a stored
     * "b", getChannel gives "b". Storing "" makes getChannel fall back to channelCode again.
     */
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

    /**
     * One shared instance, though any new Builder writes to the same fields because none of its
     * methods hold state of their own.
     */
    val builder = Builder()

    /**
     * There is no build step, since each method assigns its field on the spot. A half-finished
     * chain leaves only some fields changed, and callers must chain before reading the values.
     */
    class Builder() {

        fun withServerUrl(url: String): Builder{
            serverUrl = url
            return this
        }

        fun withIconRes(id: Int): Builder{
            iconRes = id
            return this
        }

        fun withChannelCode(code: String): Builder{
            channelCode = code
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

        fun withAppKey(key: String): Builder{
            appKey = key
            return this
        }

        fun withClientVersion(version: String): Builder{
            clientVersion = version
            return this
        }

        fun withGameId(id: String): Builder{
            gameId = id
            return this
        }

        fun withBuildType(type: String): Builder{
            buildType = type
            return this
        }

        fun withChannelId(id: String): Builder{
            channelId = id
            return this
        }

        fun withOsVersion(version: String): Builder{
            osVersion = version
            return this
        }

        fun withAppVersion(version: String): Builder{
            appVersion = version
            return this
        }

        fun withRegionCode(code: String): Builder{
            regionCode = code
            return this
        }

        fun withDeviceBrand(brand: String): Builder{
            deviceBrand = brand
            return this
        }

        fun withLanguageCode(code: String): Builder{
            languageCode = code
            return this
        }

        fun withSdkTag(tag: String): Builder{
            sdkTag = tag
            return this
        }

        // Passes the value to CustomConfig instead of a field of this object.
        fun withCustom(value: String): Builder{
            CustomConfig.setValue(value)
            return this
        }

        fun withPageSize(size: Int): Builder{
            pageSize = size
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

        // Stores the state as given, with no check against other values.
        fun withLoadState(state: Int): Builder{
            loadState = state
            return this
        }

        fun withHostName(name: String): Builder{
            hostName = name
            return this
        }
    }
}
