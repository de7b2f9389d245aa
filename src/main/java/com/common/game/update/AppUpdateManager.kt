/*
 * Checks for a newer build and offers it. checkUpdate fetches the server's version info and
 * compares its versionCode with the installed one. Only when the server's value is higher and a
 * URL is given does it post offer to the main thread. offer's positive button opens that URL with
 * ACTION_VIEW.
 */
package com.common.game.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.base.ext.aliveOrNull
import com.base.net.NetConfig
import com.base.net.NetEngine
import com.base.util.JsonUtils
import com.base.util.MainThreadUtils
import com.common.game.StringDecoder
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Asks the server for the newest version; a newer one than this build is offered for download.
 */
object AppUpdateManager {

    fun checkUpdate(activity: Activity) {
        NetEngine.instanceLazy.fetch(NetConfig.baseUrl + StringDecoder.decode(""), object : Callback {
            // A failed request is dropped and no offer is made.
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                val info = JsonUtils.parse(response.body?.string())
                // optLong gives 0 when versionCode is absent, so no update is offered.
                val version = info.optLong("versionCode")
                val url = info.optString("url")
                @Suppress("DEPRECATION")
                val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
                // E.g. server 12 and installed 11 gives an offer; an equal or lower version, or an
                // empty url, gives none.
                if (version > installed && url.isNotEmpty()) {
                    MainThreadUtils.runOnMain { offer(activity, url) }
                }
            }
        })
    }

    private fun offer(activity: Activity, url: String) {
        // When aliveOrNull gives null, no dialog is shown.
        val page = activity.aliveOrNull() ?: return
        AlertDialog.Builder(page)
            .setTitle("发现新版本")
            .setPositiveButton("更新") { _, _ ->
                page.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            .setNegativeButton("以后再说", null)
            .show()
    }
}
