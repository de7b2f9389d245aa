/*
 * Gives the analytics event names, each produced by StringDecoder.decode when its method is
 * called. Nothing is cached, so each call decodes again, and Java callers reach the methods as
 * statics through @JvmStatic.
 */
package unnamed

import com.common.game.StringDecoder

/** Names of the analytics events. */
object PageEvents {
    @JvmStatic fun activityView() = StringDecoder.decode("")
    @JvmStatic fun activityEvent() = StringDecoder.decode("")
    @JvmStatic fun adEvent() = StringDecoder.decode("")
    @JvmStatic fun dialogClick() = StringDecoder.decode("")
    @JvmStatic fun dialogShow() = StringDecoder.decode("")
    @JvmStatic fun exposure() = StringDecoder.decode("")
    @JvmStatic fun exposureDetail() = StringDecoder.decode("")
    @JvmStatic fun install() = StringDecoder.decode("")
    @JvmStatic fun pageOpen() = StringDecoder.decode("")
    @JvmStatic fun simpleEvent() = StringDecoder.decode("")
    @JvmStatic fun launchStep() = StringDecoder.decode("")
}
