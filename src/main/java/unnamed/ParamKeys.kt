/*
 * Gives the analytics property names in the same way PageEvents gives event names. Each method
 * calls StringDecoder.decode on every call and caches nothing, and @JvmStatic lets Java call them
 * as static methods.
 */
package unnamed

import com.common.game.StringDecoder

/** Names of the analytics event properties. */
object ParamKeys {
    @JvmStatic fun activity() = StringDecoder.decode("")
    @JvmStatic fun ckModule() = StringDecoder.decode("")
    @JvmStatic fun contentId() = StringDecoder.decode("")
    @JvmStatic fun contentPageTitle() = StringDecoder.decode("")
    @JvmStatic fun dialogName() = StringDecoder.decode("")
    @JvmStatic fun dialogPage() = StringDecoder.decode("")
    @JvmStatic fun pageTitle() = StringDecoder.decode("")
    @JvmStatic fun step() = StringDecoder.decode("")
    @JvmStatic fun value() = StringDecoder.decode("")
    @JvmStatic fun time() = StringDecoder.decode("")
    @JvmStatic fun channel() = StringDecoder.decode("")
    @JvmStatic fun version() = StringDecoder.decode("")
    @JvmStatic fun deviceId() = StringDecoder.decode("")
}
