package com.base.util

import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject

object JsonUtils {

    /** The JSON object in [json]; an empty object when it holds none. */
    @JvmStatic
    fun parse(json: String?): JSONObject = try {
        JSONObject(json ?: "")
    } catch (e: JSONException) {
        JSONObject()
    }

    /** A new, empty JSON object to build a request body. */
    @JvmStatic
    fun createJsonObject(): JsonObject = JsonObject()
}
