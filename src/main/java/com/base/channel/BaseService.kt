package com.base.channel

import android.app.Application
import com.polestar.core.adcore.core.d

/**
 * The third-party services the app starts once the privacy agreement is accepted.
 */
interface BaseService {
    fun initUmeng(application: Application, isPreInit: Boolean)

    fun createAdConfig(application: Application): d

    fun initSdk(application: Application, isPreInit: Boolean)

    fun initCrash(application: Application)
}
