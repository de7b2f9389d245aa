/*
 * Opens the greenDAO database named page-duoduo-db once and keeps its DaoSession. init must run
 * before daoSession is read, because the lateinit property throws until it is set.
 */
package com.branevan.page_duoduo_idiom

import android.content.Context
import com.branevan.page_duoduo_idiom.db.DaoMaster
import com.branevan.page_duoduo_idiom.db.DaoSession
import org.greenrobot.greendao.database.Database

object IdiomDaoManager {

    lateinit var daoSession: DaoSession

    fun init(context: Context) {
        if (this::daoSession.isInitialized) return //已经初始化，不需要再次初始化

        val helper: DaoMaster.DevOpenHelper =
            DaoMaster.DevOpenHelper(context, "page-duoduo-db") //创建数据库
        // Asking the helper for a writable database is the step that opens or creates the database
        // file.
        val db: Database = helper.writableDb
        val daoMaster = DaoMaster(db) //创建DaoMaster对象
        daoSession = daoMaster.newSession() //获取DaoSession对象
    }
}
