package com.base.util

import android.content.Context
import com.branevan.game.utils.util.DateTimeUtil

/** The user's type: 1 on the day the app was installed (a new user), else 0. */
object UserTypeUtils {
    @JvmStatic
    fun getUserType(context: Context): Int {
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        return if (DateTimeUtil.isToday(installed)) 1 else 0
    }
}
