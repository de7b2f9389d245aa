package com.common.game.common

import android.util.Log
import com.common.game.StringDecoder
import com.common.game.utils.SharedPreferencesUtil
import org.json.JSONObject

/** Records the steps of binding a social account, and the account last bound. */
object BindRecorder {

    private val TAG = StringDecoder.decode("")

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    /** Keeps the signed-in account's profile, the WeChat one apart from the other. */
    @JvmStatic
    fun saveSocialInfo(info: JSONObject, isWechat: Boolean) {
        SharedPreferencesUtil.putString(if (isWechat) "social_wechat" else "social_other", info.toString())
    }
}
