/*
 * Stand-in for the ad SDK's encoding helper (com.polestar.core): Base64 of the UTF-8 text.
 */
package com.polestar.core.encode

import android.util.Base64

object EncodeUtils {
    @JvmStatic
    fun guyu(text: String): String = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
}
