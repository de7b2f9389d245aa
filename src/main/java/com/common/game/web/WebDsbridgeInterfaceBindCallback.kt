/*
 * Turns the result of an asynchronous OkHttp bind request into a reply for the web page. Every
 * outcome shows a toast, which is posted to the main dispatcher through `wdi.scope`, and writes an
 * integer status under a decoded key into the caller-supplied `result`. It records the outcome
 * with `BindRecorder` and completes `handler` with `result` serialized as a string.
 */
package com.common.game.web

import android.widget.Toast
import com.common.game.StringDecoder
import com.common.game.common.BindRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import unnamed.ToastCompat
import wendu.dsbridgex5.CompletionHandler
import java.io.IOException

/**
 * Handles the bind request's response: shows a toast on the main thread,
 * fills [result] and hands it to [handler].
 **/
class WebDsbridgeInterfaceBindCallback(
    private val wdi: WebDsbridgeInterface,
    private val result: JSONObject,
    private val handler: CompletionHandler<String>
) : Callback {
    /**
     * On a transport failure, status 0 and a decoded message are written, and the handler is still
     * completed so the page gets a reply.
     */
    override fun onFailure(call: Call, e: IOException) {
        wdi.scope.launch(Dispatchers.Main) {
            ToastCompat.makeToast(wdi.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        }
        result.put(StringDecoder.decode(""), 0)
        result.put(StringDecoder.decode(""), StringDecoder.decode(""))
        handler.complete(result.toString())
        BindRecorder.log(StringDecoder.decode(""))
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful && response.body != null) {
            // Reading `string()` consumes the body. A body that is not valid JSON becomes an empty
            // object, so `info` is null and the reply is the generic failure below.
            val resultJson = try { JSONObject(response.body!!.string()) } catch (e: JSONException) { JSONObject() }
            val info = resultJson.optJSONObject(StringDecoder.decode(""))
            if (info != null) {
                val status = info.optInt(StringDecoder.decode(""))
                val flag = info.optInt(StringDecoder.decode(""))
                val msg = info.optString(StringDecoder.decode(""))
                // Only status 1 with flag 0 counts as success. Missing keys read as 0 through
                // `optInt`, so a reply without status fails. For example, status 1 with flag 2
                // falls to the else branch and returns the server's `msg`.
                if (status == 1 && flag == 0) {
                    wdi.scope.launch(Dispatchers.Main) {
                        ToastCompat.makeToast(wdi.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    }
                    result.put(StringDecoder.decode(""), 1)
                    BindRecorder.log(StringDecoder.decode(""))
                } else {
                    wdi.scope.launch(Dispatchers.Main) {
                        ToastCompat.makeToast(wdi.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    }
                    result.put(StringDecoder.decode(""), 0)
                    result.put(StringDecoder.decode(""), msg)
                    BindRecorder.log(StringDecoder.decode(""))
                }
            } else {
                wdi.scope.launch(Dispatchers.Main) {
                    ToastCompat.makeToast(wdi.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                }
                result.put(StringDecoder.decode(""), 0)
                result.put(StringDecoder.decode(""), StringDecoder.decode(""))
                BindRecorder.log(StringDecoder.decode(""))
            }
        } else {
            wdi.scope.launch(Dispatchers.Main) {
                ToastCompat.makeToast(wdi.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
            result.put(StringDecoder.decode(""), 0)
            BindRecorder.log(StringDecoder.decode(""))
            // Only this branch closes the response, because the other branches already consumed
            // the body through `string()`.
            response.close()
        }
        // This is the one completion point for all three `onResponse` branches, so each branch
        // must have filled `result` before it is reached.
        handler.complete(result.toString())
    }

}
