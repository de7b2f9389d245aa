/*
 * Stand-in for the ad SDK's check for downloaded, not installed ad apps (com.polestar.core). No ad
 * was ever shown, so there is never such an app: the answer is NO_APP.
 */
package com.polestar.core.gdtcore.apk

class GdtApkType {
    enum class Type { NO_APP, DOWNLOADED_APP }
}

interface lichun {
    fun lichun(type: GdtApkType.Type?)
    fun yushui(type: GdtApkType.Type?)
}

object yushui {
    @JvmStatic
    fun guyu(listener: lichun) = listener.lichun(GdtApkType.Type.NO_APP)
}
