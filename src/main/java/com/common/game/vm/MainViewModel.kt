package com.common.game.vm

import android.app.Application
import android.os.Build
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.base.channel.ChannelConfig
import com.base.net.NetConfig
import com.base.net.NetEngine
import com.base.util.DeviceIdUtils
import com.base.util.JsonUtils
import com.common.game.StringDecoder
import com.common.game.data.repository.GameRepository
import com.google.gson.JsonObject
import java.io.IOException
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * The start page's state: splash, game and music flags, and the server's answers that decide
 * between the audit home and the game page.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {

    var isFirstInto = true
    var isJustShowStart = false
    var isReadyForFirstLoad = false
    var isStartViewFinish = false
    var isPaused = false
    var isGameLoaded = false
    var isGameMusicPlaying = false
    var needToReplayGameMusic = false

    /** Set once the start page may show its page. */
    val needGoHome = ObservableBoolean(false)

    val isBannerDialogEnabled = ObservableBoolean(false)

    private val repository = GameRepository(application)

    /** Reports this device to the server. */
    fun postSetDeviceInfo() {
        val context = getApplication<Application>()
        val info = JsonObject().apply {
            addProperty(StringDecoder.decode(""), DeviceIdUtils.getDeviceId(context))
            addProperty(StringDecoder.decode(""), Build.MODEL)
        }
        NetEngine.instanceLazy.postJson(NetConfig.baseUrl + StringDecoder.decode(""), info, object : Callback {
            override fun onFailure(call: Call, e: IOException) {}
            override fun onResponse(call: Call, response: Response) = response.close()
        })
    }

    /** Asks whether this install must see the audit home; no answer means it must. */
    fun postCommonFilter() {
        viewModelScope.launch {
            repository.getCommonFilter(0).collect { body ->
                ChannelConfig.isAudit = JsonUtils.parse(body)
                    .optJSONObject(StringDecoder.decode(""))?.optBoolean(StringDecoder.decode(""), true) ?: true
                needGoHome.set(true)
            }
        }
    }

    /** Reads the server's settings: whether the banner dialog is enabled. */
    fun postGetSystemConfig() {
        viewModelScope.launch {
            repository.getSystemConfig { null }.collect { body ->
                val enabled = JsonUtils.parse(body).optJSONObject(StringDecoder.decode(""))
                    ?.optBoolean(StringDecoder.decode(""), false) ?: false
                isBannerDialogEnabled.set(enabled)
            }
        }
    }
}
