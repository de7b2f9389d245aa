/*
 * Stand-in for Umeng's share and sign-in API (com.umeng): no platform app (WeChat, Alipay) is
 * installed, so nothing can be authorised and sign-in fails.
 */
package com.umeng.socialize

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.umeng.socialize.bean.SHARE_MEDIA

class UMShareAPI private constructor() {

    companion object {
        private val instance = UMShareAPI()

        @JvmStatic
        fun get(context: Context?) = instance
    }

    fun isInstall(activity: Activity?, media: SHARE_MEDIA): Boolean = false

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /** The platform's sign-in handler: without the platform's app nothing is authorised. */
    class Handler(private val media: SHARE_MEDIA) {
        val isAuthorize = false

        fun authorize(listener: UMAuthListener) =
            listener.onError(media, 0, IllegalStateException("$media is not installed"))
    }

    fun getHandler(media: SHARE_MEDIA) = Handler(media)

    fun getPlatformInfo(activity: Activity, media: SHARE_MEDIA, listener: UMAuthListener) =
        listener.onError(media, 0, IllegalStateException("$media is not installed"))
}
