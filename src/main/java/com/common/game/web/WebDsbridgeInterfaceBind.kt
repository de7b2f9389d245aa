/*
 * Helpers for the web bridge's account binding. launchBindRequest builds a JSON body from four
 * SocialInfo fields and posts it to the debug base URL. It leaves the answer to
 * WebDsbridgeInterfaceBindCallback, which gets the bridge, the result object and the page's
 * handler. showLoginFailureToast shows a short toast through the bridge's scope on the main
 * dispatcher, so it can be called off the main thread.
 */
package com.common.game.web

import android.widget.Toast
import com.base.net.NetEngine
import com.base.net.NetConfig
import com.base.util.JsonUtils
import com.common.game.StringDecoder
import com.common.game.data.model.SocialInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.ToastCompat
import wendu.dsbridgex5.CompletionHandler

// Posts the social account info to the server; the outcome goes to the callback.
fun launchBindRequest(
    socialInfo: SocialInfo,
    wdi: WebDsbridgeInterface,
    result: JSONObject,
    handler: CompletionHandler<String>
) {
    (NetConfig.debugBaseUrl + StringDecoder.decode(""))
        .also { url ->
            JsonUtils
                .createJsonObject()
                .apply {
                    // Only openid, unionid, name and iconurl are sent; gender, province, city and
                    // uid are left out.
                    addProperty(StringDecoder.decode(""), socialInfo.openid)
                    addProperty(StringDecoder.decode(""), socialInfo.unionid)
                    addProperty(StringDecoder.decode(""), socialInfo.name)
                    addProperty(StringDecoder.decode(""), socialInfo.iconurl)
                }
                .let {
                    NetEngine.instanceLazy.postJson(
                        url,
                        it,
                        WebDsbridgeInterfaceBindCallback(wdi, result, handler)
                    )
                }
        }
}

fun showLoginFailureToast(wdi: WebDsbridgeInterface, message: String) {
    wdi.scope.launch(Dispatchers.Main) {
        ToastCompat.makeToast(
            wdi.context,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }
}
