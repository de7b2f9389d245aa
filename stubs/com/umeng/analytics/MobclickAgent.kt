/*
 * Stand-in for Umeng's analytics agent (com.umeng): nothing is sent.
 */
package com.umeng.analytics

object MobclickAgent {
    @JvmStatic
    fun setCatchUncaughtExceptions(enabled: Boolean) {}
}
