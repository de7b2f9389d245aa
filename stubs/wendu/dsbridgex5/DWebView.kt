/*
 * Replacement for the JavaScript bridge (wendu.dsbridgex5): an X5 web view whose page calls the
 * app through the `_dsbridge` object. call(method, args) finds the @JavascriptInterface method
 * of that name on the registered object (a "namespace.method" name picks the object registered
 * under that namespace) and calls it with the page's JSON argument: a method that also takes a
 * CompletionHandler answers the page asynchronously, through the page's callback function named
 * in args; any other returns its value at once.
 */
package wendu.dsbridgex5

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import com.tencent.smtt.sdk.WebView
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import org.json.JSONObject

class DWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    private val objects = HashMap<String, Any>()
    private val main = Handler(Looper.getMainLooper())

    init {
        addJavascriptInterface(Bridge(), "_dsbridge")
    }

    /** Registers [obj]'s @JavascriptInterface methods under [namespace] (none: the default). */
    fun addJavascriptObject(obj: Any, namespace: String?) {
        objects[namespace ?: ""] = obj
    }

    private fun answer(script: String) = main.post { evaluateJavascript(script, null) }

    inner class Bridge {
        /** Answers `{"code":0,"data":value}`, or code -1 when no such method exists. */
        @JavascriptInterface
        fun call(methodName: String, args: String): String {
            val namespace = methodName.substringBeforeLast('.', "")
            val name = methodName.substringAfterLast('.')
            val target = objects[namespace] ?: return error("no object for namespace '$namespace'")
            val argument = JSONObject(args)
            val data = argument.optJSONObject("data") ?: JSONObject()
            val callbackName = argument.optString("_dscbstub")
            val methods = target.javaClass.methods.filter {
                it.name == name && it.isAnnotationPresent(JavascriptInterface::class.java)
            }
            val async = methods.firstOrNull { it.parameterTypes.size == 2 && it.parameterTypes[1] == CompletionHandler::class.java }
            val sync = methods.firstOrNull { it.parameterTypes.size == 1 }
            return try {
                if (async != null && (callbackName.isNotEmpty() || sync == null)) {
                    async.invoke(target, data, PageHandler(callbackName))
                    JSONObject().put("code", 0).toString()
                } else if (sync != null) {
                    JSONObject().put("code", 0).put("data", sync.invoke(target, data) ?: JSONObject.NULL).toString()
                } else {
                    error("no method '$methodName'")
                }
            } catch (e: InvocationTargetException) {
                error("'$methodName' failed: ${e.targetException}")
            }
        }

        private fun error(message: String) = JSONObject().put("code", -1).put("data", message).toString()
    }

    /** Hands an asynchronous method's values to the page's callback function. */
    private inner class PageHandler(private val callbackName: String) : CompletionHandler<Any?> {
        override fun complete(retValue: Any?) = send(retValue, true)
        override fun complete() = send(null, true)
        override fun setProgressData(value: Any?) = send(value, false)

        private fun send(value: Any?, done: Boolean) {
            if (callbackName.isEmpty()) return
            val result = JSONObject().put("code", 0).put("data", value ?: JSONObject.NULL)
            answer("$callbackName($result)" + if (done) ";delete window.$callbackName" else "")
        }
    }
}
