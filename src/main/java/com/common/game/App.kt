package com.common.game

import android.app.Application
import com.base.AppCore
import com.branevan.page_duoduo_idiom.IdiomDaoManager
import com.branevan.page_duoduo_poetry.DaoSessionHolder

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppCore.setContext(this)
        DaoSessionHolder.initDaoSession(this)
        IdiomDaoManager.init(this)
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance
    }
}
