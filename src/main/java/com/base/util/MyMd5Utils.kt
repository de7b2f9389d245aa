package com.base.util

import android.util.Base64
import java.security.MessageDigest

object MyMd5Utils {

    /** The MD5 digest of [data], Base64-encoded. */
    @JvmStatic
    fun encodeMd5Base64(data: ByteArray): String =
        Base64.encodeToString(MessageDigest.getInstance("MD5").digest(data), Base64.DEFAULT)
}
