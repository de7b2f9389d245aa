package com.branevan.game.data.net

import com.base.net.NetEngine
import com.common.game.StringDecoder
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

/** Makes the game page's own POST requests. */
object RequestNetData {

    /**
     * Posts the page's body to the page's URL, both from [request]; [answer] gets the response
     * body, or an error JSON when the request fails.
     */
    @JvmStatic
    fun post(request: JSONObject, answer: (String) -> Unit) {
        val url = request.optString(StringDecoder.decode(""))
        val body = JsonParser.parseString(request.optJSONObject(StringDecoder.decode(""))?.toString() ?: "{}").asJsonObject
        NetEngine.instanceLazy.postJson(url, body, object : Callback {
            override fun onFailure(call: Call, e: IOException) =
                answer(JSONObject().put("code", -1).put("msg", e.message ?: "").toString())

            override fun onResponse(call: Call, response: Response) = response.use {
                answer(it.body?.string() ?: "")
            }
        })
    }
}
