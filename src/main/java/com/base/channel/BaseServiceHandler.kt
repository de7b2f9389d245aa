package com.base.channel

import android.app.Activity

/**
 * Starts every service of [BaseServiceImpl]; each one starts at most once.
 */
object BaseServiceHandler {

    private val service = BaseServiceImpl()

    @JvmStatic
    fun initServices(activity: Activity) {
        val application = activity.application
        service.initUmeng(application, false)
        service.initCrash(application)
        service.initSdk(application, false)
        service.initSensors(application)
        service.initTbs(application)
    }
}
