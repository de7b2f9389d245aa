package com.common.game.utils

import android.app.Activity
import android.os.Build

object NotchUtils {
    /** The height in px of the display cutout at the top of [activity]'s window, 0 without one. */
    @JvmStatic
    fun getNotchHeight(activity: Activity?): Int {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return 0
        return activity.window.decorView.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
    }
}
