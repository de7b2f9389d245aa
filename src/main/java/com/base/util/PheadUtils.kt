package com.base.util

/** The common request head: the parameters every request to the server carries. */
object PheadUtils {
    @JvmStatic
    fun getPhead(): Map<String, Any> = RequestParams.getCommonParams()
}
