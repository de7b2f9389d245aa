/*
 * Holds the networking constants the rest of the net package reads: twenty parameter keys, a
 * request-id builder, and URL, prefix and header strings. Every value comes from
 * StringDecoder.decode. The keys are decoded once, when the object is first touched. The getters
 * decode again on every read, and several of them choose a debug or release input through
 * AppEnv.isDebugMode(). The signature and auth header append ChannelConfig.channelCode at read
 * time.
 */
package com.base.net

import com.base.channel.ChannelConfig
import com.base.util.AppEnv
import com.common.game.StringDecoder

object NetConfig {
    @JvmField
    val paramKey01 = StringDecoder.decode("")
    @JvmField
    val paramKey02 = StringDecoder.decode("")
    @JvmField
    val paramKey03 = StringDecoder.decode("")
    @JvmField
    val paramKey04 = StringDecoder.decode("")
    @JvmField
    val paramKey05 = StringDecoder.decode("")
    @JvmField
    val paramKey06 = StringDecoder.decode("")
    @JvmField
    val paramKey07 = StringDecoder.decode("")
    @JvmField
    val paramKey08 = StringDecoder.decode("")
    @JvmField
    val paramKey09 = StringDecoder.decode("")
    @JvmField
    val paramKey10 = StringDecoder.decode("")
    @JvmField
    val paramKey11 = StringDecoder.decode("")
    @JvmField
    val paramKey12 = StringDecoder.decode("")
    @JvmField
    val paramKey13 = StringDecoder.decode("")
    @JvmField
    val paramKey14 = StringDecoder.decode("")
    @JvmField
    val paramKey15 = StringDecoder.decode("")
    @JvmField
    val paramKey16 = StringDecoder.decode("")
    @JvmField
    val paramKey17 = StringDecoder.decode("")
    @JvmField
    val paramKey18 = StringDecoder.decode("")
    @JvmField
    val paramKey19 = StringDecoder.decode("")
    @JvmField
    val paramKey20 = StringDecoder.decode("")


    /**
     * This is a getter rather than a stored value, so a change to channelCode shows up on the next
     * read.
     */
    val signature
        get() = StringDecoder.decode("") + ChannelConfig.channelCode


    /**
     * 生成请求默认数据
     */

    fun buildRequestId(): String {
        // The range is 0 to 9999 inclusive and is not zero-padded, so 7 gives "7" and the width
        // varies from one to four digits.
        val random = (0 until 10000).random().toString()
        val time = System.currentTimeMillis().toString()
        // The id is the decoded environment prefix, then the channel code, two decoded separators,
        // the random part, another decoded separator and the epoch millis. Two calls in the same
        // millisecond differ only through the random part.
        return StringDecoder.decode(if (AppEnv.isDebugMode()) "" else "") +
            ChannelConfig.channelCode +
            StringDecoder.decode("") +
            StringDecoder.decode("") + random +
            StringDecoder.decode("") + time
    }


    /**
     * The debug or release branch is chosen on each read, not once.
     */
    val baseUrl
        get() =
            StringDecoder.decode(if (AppEnv.isDebugMode()) "" else "")

    val gameUrl
        get() =
            StringDecoder.decode(if (AppEnv.isDebugMode()) "" else "")

    val debugBaseUrl
        get() =
            StringDecoder.decode(if (AppEnv.isDebugMode()) "" else "")

    // 请求前缀
    val prefix
        get() = StringDecoder.decode("")


    /**
     * The channel code is read anew on each access, like signature.
     */
    val authHeader
        get() = StringDecoder.decode("") + ChannelConfig.channelCode


    val header
        get() = StringDecoder.decode("")


}
