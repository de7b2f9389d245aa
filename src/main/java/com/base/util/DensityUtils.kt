package com.base.util

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts between dp and px with the context's display density (the system's without one). */
object DensityUtils {

    private fun density(context: Context?) =
        (context?.resources ?: Resources.getSystem()).displayMetrics.density

    fun dpToPx(context: Context?, dp: Int): Int = (dp * density(context)).roundToInt()

    fun pxToDp(context: Context?, px: Int): Int = (px / density(context)).roundToInt()
}
