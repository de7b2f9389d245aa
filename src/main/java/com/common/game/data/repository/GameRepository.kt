package com.common.game.data.repository

import android.app.Application
import com.base.net.NetConfig
import com.base.net.NetEngine
import com.base.util.JsonUtils
import com.common.game.StringDecoder
import com.google.gson.JsonArray
import com.polestar.core.base.beans.ali.AliLoginResult
import com.google.gson.JsonObject
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray

/**
 * The game's calls to its server. Each is a Flow of the server's answer; a call that fails
 * answers with an empty body.
 */
class GameRepository(application: Application) {

    /** Posts [body] to the API's [path]: the answer's body, or null when the call failed. */
    private suspend fun post(path: String, body: JsonObject): String? = suspendCancellableCoroutine { cont ->
        NetEngine.instanceLazy.postJson(NetConfig.baseUrl + path, body, object : Callback {
            override fun onFailure(call: Call, e: IOException) = cont.resume(null)

            override fun onResponse(call: Call, response: Response) = response.use {
                cont.resume(if (it.isSuccessful) it.body?.string() else null)
            }
        })
    }

    fun getCommonFilter(type: Int): Flow<String> = flow {
        val body = JsonObject().apply { addProperty(StringDecoder.decode(""), type) }
        emit(post(StringDecoder.decode(""), body) ?: "")
    }

    fun getSystemConfig(params: () -> JSONArray?): Flow<String> = flow {
        val keys = JsonArray().apply {
            params()?.let { array -> for (i in 0 until array.length()) add(array.get(i).toString()) }
        }
        val body = JsonObject().apply { add(StringDecoder.decode(""), keys) }
        emit(post(StringDecoder.decode(""), body) ?: "")
    }

    /** Binds the Alipay account: the server's code, 0 when the call failed. */
    fun bindAliPay(result: AliLoginResult): Flow<Int> = flow {
        val body = JsonObject().apply { addProperty(StringDecoder.decode(""), result.aliUserId) }
        emit(code(post(StringDecoder.decode(""), body)))
    }

    /** Whether the server has this user's Alipay account bound; false when the call failed. */
    fun getAliPayBindStatus(): Flow<Boolean> = flow {
        emit(code(post(StringDecoder.decode(""), JsonObject())) == 1)
    }

    /** Turns push messages on (1) or off (0): the server's answer. */
    fun configPush(status: Int): Flow<String> = flow {
        val body = JsonObject().apply { addProperty(StringDecoder.decode(""), status) }
        emit(post(StringDecoder.decode(""), body) ?: "")
    }

    /** The code in the server's answer; 0 for no answer. */
    private fun code(body: String?): Int = JsonUtils.parse(body).optInt(StringDecoder.decode(""), 0)
}
