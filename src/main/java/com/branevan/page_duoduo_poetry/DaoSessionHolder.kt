/*
 * Holds one shared database session over the file "page_duoduo_poetry-db", created by the first
 * initDaoSession call; daoSession must not be read before that call.
 */
package com.branevan.page_duoduo_poetry

import android.content.Context
import com.branevan.page_duoduo_poetry.db.DaoMaster
import com.branevan.page_duoduo_poetry.db.DaoSession

object DaoSessionHolder {
   lateinit var daoSession : DaoSession

    fun initDaoSession(context: Context){
        // Later calls return early, so the first Context passed decides the session.
        if (::daoSession.isInitialized) {
            return
        }

        // 创建数据库助手对象
        val helper = DaoMaster.DevOpenHelper(context, "page_duoduo_poetry-db")
        // 获取可写数据库
        val db = helper.writableDb
        // 获取 manager 对象
        daoSession = DaoMaster(db).newSession()
    }
}
