/*
 * Stand-in for Umeng's sign-in listener (com.umeng).
 */
package com.umeng.socialize

import com.umeng.socialize.bean.SHARE_MEDIA

interface UMAuthListener {
    fun onStart(p0: SHARE_MEDIA?)
    fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: Map<String, String>?)
    fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?)
    fun onCancel(p0: SHARE_MEDIA?, p1: Int)
}
