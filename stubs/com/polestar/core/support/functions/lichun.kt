/*
 * Stand-in for the ad SDK's page functions (com.polestar.core): each opens the plain page.
 */
package com.polestar.core.support.functions

import android.content.Context
import com.polestar.core.support.PlainPageActivity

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
}
