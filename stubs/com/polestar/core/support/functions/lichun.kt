/*
 * Stand-in for the ad SDK's page functions (com.polestar.core): each opens the plain page.
 */
package com.polestar.core.support.functions

import android.content.Context
import com.polestar.core.support.PlainPageActivity
import com.polestar.core.support.functions.setting.SettingBean

object lichun {
    /** The user agreement. */
    @JvmStatic
    fun jingzhe(context: Context?) = context?.let { PlainPageActivity.open(it, "用户协议") }

    /** The privacy policy. */
    @JvmStatic
    fun xiaoman(context: Context?) = context?.let { PlainPageActivity.open(it, "隐私政策") }

    /** Feedback. */
    @JvmStatic
    fun chushu(context: Context?) = context?.let { PlainPageActivity.open(it, "意见反馈") }

    /** The promotion link page. */
    @JvmStatic
    fun mangzhong(context: Context?, showDate: Int) = context?.let { PlainPageActivity.open(it, "推广") }

    /** The SDK's settings page. */
    @JvmStatic
    fun xiaoshu(context: Context?, setting: SettingBean) =
        context?.let { PlainPageActivity.open(it, setting.title ?: "设置") }
}
