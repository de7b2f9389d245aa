/*
 * Stand-in for the ad SDK's start call (com.polestar.core): records the configuration and reports
 * the start as finished. No ad network is contacted.
 */
package com.polestar.core.ext

import android.app.Application
import com.polestar.core.adcore.core.IInitListener
import com.polestar.core.adcore.core.d
import com.polestar.core.adcore.core.e

object SceneAdSdkExt {
    @JvmStatic
    fun init(application: Application, config: d, extra: Any?, listener: IInitListener?) {
        e.B0(application, config)
        e.started = true
        listener?.mangzhong()
    }
}
