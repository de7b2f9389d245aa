/*
 * Sets up the process at start. The application stores itself as the static instance and passes
 * its context to AppCore. It configures ChannelConfig with its version name and MainActivity as
 * both main and splash screen, then opens the poetry and idiom databases before starting services.
 * It also holds the splash ad's eCPM, which other code reads and writes through getInstance.
 */
package com.common.game

import android.app.Application
import com.base.AppCore
import com.base.channel.BaseServiceImpl
import com.base.channel.ChannelConfig
import com.blankj.utilcode.util.Utils
import com.branevan.page_duoduo_idiom.IdiomDaoManager
import com.branevan.page_duoduo_poetry.DaoSessionHolder
import com.common.game.ui.activity.MainActivity

class App : Application() {

    /** Whether the game page has loaded. */
    private var gameLoaded = false

    /** The eCPM of the last splash ad. */
    private var splashEcpm = 0.0

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so anything called below can use getInstance; calling it before this
        // point throws, since instance is lateinit.
        instance = this
        AppCore.setContext(this)
        ChannelConfig.builder
            .withChannelCode(StringDecoder.decode(""))
            .withAppVersion(packageManager.getPackageInfo(packageName, 0).versionName ?: "")
            .withMainActivity(MainActivity::class.java)
            .withSplashActivity(MainActivity::class.java)
        Utils.init(this)
        DaoSessionHolder.initDaoSession(this)
        IdiomDaoManager.init(this)
        // Services start for real once the privacy agreement is accepted.
        BaseServiceImpl().apply {
            initUmeng(this@App, true)
            initSdk(this@App, true)
        }
    }

    fun setGameLoaded(loaded: Boolean) {
        gameLoaded = loaded
    }

    fun getSplashEcpm(): Double = splashEcpm

    fun setSplashEcpm(ecpm: Double) {
        splashEcpm = ecpm
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance
    }
}
