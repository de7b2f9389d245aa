/*
 * Hosts the game's web fragment and drives app start-up. After the channel step, it either posts a
 * filter request or calls showPage straight away. showPage runs the start view or jumps to the
 * game page, and also asks for permissions and system config. The game page is either an audit
 * fragment or the X5WebFragment. The web fragment loads the remote game URL, or a local page when
 * a response header matches the hash of a bundled asset. EventBus events on the main thread report
 * game load, re-show the start view or pass test commands on. Background music follows the view
 * model flags isGameLoaded, isStartViewFinish, isPaused and isGameMusicPlaying, so it only plays
 * once the start view is done and the activity is resumed.
 */
package com.common.game.ui.activity

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModelProvider

import com.base.AppCore
import com.base.channel.ChannelActivity
import com.base.channel.ChannelConfig
import com.base.ext.aliveOrNull
import com.base.net.NetConfig
import com.base.net.NetEngine
import com.branevan.game.utils.util.DateTimeUtil as DateTimeUtils
import com.base.util.AppEnv
import com.base.util.LocalPageConfig
import com.base.util.MyMd5Utils
import com.base.util.RequestParams
import com.blankj.utilcode.util.BarUtils
import com.common.game.App
import com.common.game.R
import com.common.game.StringDecoder
import com.common.game.common.AuditFragmentFactory
import com.common.game.common.SensorsDataTracker as SensorsTracker
import com.common.game.databinding.ActivityMainGameBinding
import com.common.game.ui.dialog.DMDialog
import com.common.game.ui.widget.StartView
import com.common.game.update.AppUpdateManager
import com.common.game.utils.SharedPreferencesUtil
import com.common.game.vm.MainViewModel
import com.common.game.web.X5WebFragment
import com.polestar.core.adcore.core.e
import com.polestar.core.deviceActivate.operation.chunfen
import com.polestar.core.encode.EncodeUtils
import com.polestar.core.gdtcore.apk.GdtApkType
import com.polestar.core.gdtcore.apk.lichun
import com.polestar.core.gdtcore.apk.yushui
import com.umeng.socialize.UMShareAPI

import java.io.ByteArrayOutputStream
import java.io.IOException

import kotlinx.android.synthetic.main.activity_main_game.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import unnamed.LaunchTimeRecorder
import unnamed.LogUtils
import unnamed.MainEvent
import unnamed.TestSocketServer

class MainActivity : ChannelActivity<ActivityMainGameBinding>(R.layout.activity_main_game), StartView.FinishStartViewCallback, View.OnLongClickListener {
    /**
     * Created only in debug mode by setupDebugMode and stopped in onDestroy; while it is null, the
     * broadcast for event type 8 does nothing.
     */
    private var mTestWebSocketServer: TestSocketServer? = null
    /**
     * The view model holds the flags that onResume, onPause, handleMainEvent and the music helpers
     * read and write across lifecycle calls.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    /**
     * Calls that touch views launch on Dispatchers.Main. The launch inside the network callback in
     * showRealGamePage stays on IO, where the asset hash is read.
     */
    private val appScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Set in initView; onBackPressed, handleMainEvent and the music helpers use it, so they rely
     * on initView having run first.
     */
    lateinit var mGameFragment: X5WebFragment
    private val TAG = StringDecoder.decode("")
    /**
     * These two guards let showAuditGamePage and showRealGamePage swap the fragment at most once
     * each, even though showMainGamePage is reached from several paths.
     */
    private var isAuditPageLoad = false
    private var isRealPageLoad = false

    /**
     * From Android P (API 28) on, lets the window draw into the short-edge display cutout; older
     * versions keep the default layout.
     */
    private fun initDisplayCutout() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    /**
     * Registering before the content view lets handleMainEvent receive events from the start;
     * onDestroy unregisters. The zero transitions turn off the enter animation.
     */
    override fun beforeContentView() {
        EventBus.getDefault().register(this)
        overridePendingTransition(0, 0)
        hideVirtualButton()
    }

    /**
     * Reports channel time minus launch start, e.g. a launch at 1000 ms and a channel time of 1800
     * ms gives 800.
     */
    override fun getChannelAfter() {

        //应用启动完成时间上报
        LaunchTimeRecorder.also { record ->
            record.recordChannelTime(System.currentTimeMillis())
            val map = JSONObject()
            map.put(StringDecoder.decode(""), StringDecoder.decode(""))
            map.put(StringDecoder.decode(""),  record.channelTime() - record.getLaunchStartTime())
            SensorsTracker.track(StringDecoder.decode(""), map)
        }

        viewModel.postSetDeviceInfo()

        with(ChannelConfig) {
            // With the filter enabled, the decision is left to the view model request; otherwise
            // audit mode is switched off and the page is shown at once.
            if (isFilterEnabled()) {
                viewModel.postCommonFilter()
            } else {
                setNeedAudit(false)
                ChannelConfig.isAudit = false
                showPage()
            }
        }
    }

    /**
     * Same sequence as the skip-splash branch of showPage: load the game page, wait 2 s on the
     * main thread, then close the start view.
     */
    override fun handlePrivacyDisagree() {
        appScope.launch(Dispatchers.Main) {
            showMainGamePage()
            delay(2000)
            finishStartView()
        }
    }

    /**
     * Returns early when aliveOrNull() gives null. Permission, logout check and system config run
     * in both the skip-splash and splash branches.
     */
    fun showPage() {
        if (aliveOrNull() == null) {
            return
        }
        if (ChannelConfig.isSkipSplash()) {
            appScope.launch(Dispatchers.Main) {
                showMainGamePage()
                delay(2000)
                finishStartView()
            }
        } else {
            showSplashAd()
        }
        requestPermission()
        checkLogout()
        viewModel.postGetSystemConfig()
    }

    override fun showSplashAd() {
        showAd()
    }

    /**
     * Skipped while the activity is finishing or destroyed. isJustShowStart is true only after
     * event type 3; music is then paused 100 ms later.
     */
    private fun showAd() {
        if (!isFinishing && !isDestroyed) {
            if (viewModel.isJustShowStart) {
                findViewById<StartView>(R.id.sv_main_start)?.postDelayed({
                    pauseGameMusic()
                }, 100)
            }
            // handleMainEvent type 1 checks this flag before it replays music.
            viewModel.isReadyForFirstLoad = true
            sv_main_start.setFirstInto(viewModel.isFirstInto)
            sv_main_start.visibility = View.VISIBLE
            sv_main_start.setFinishStartViewCallback(this)
            sv_main_start.start(this)
            if (viewModel.isFirstInto) {
                // After the first showing, the first-entry flag is stored as false, so later
                // launches read false.
                SharedPreferencesUtil.putBoolean(StringDecoder.decode(""), false)
            }
        }
    }

    override fun updatePermissionStatus(isGranted: Boolean) {
    }

    override fun startLoadPage() {
        showMainGamePage()
    }

    /**
     * commitAllowingStateLoss keeps the add from throwing if the state has already been saved.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        uploadGeTuiSensor(intent)
        mGameFragment = X5WebFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, mGameFragment)
            .commitAllowingStateLoss()

        // 是否第一次进入app
        viewModel.isFirstInto = SharedPreferencesUtil.getBoolean(StringDecoder.decode(""), true)

        // Reset to false on each creation; only event type 3 sets it to true.
        viewModel.isJustShowStart = false
        AppCore.updateJustShowStart(viewModel.isJustShowStart)
        SensorsTracker.trackStart(StringDecoder.decode(""))
        SensorsTracker.trackInit(StringDecoder.decode(""))
        setupDebugMode()

        e.hanglu(EncodeUtils.guyu(StringDecoder.decode("")))
        notifyChannel()

        // The first timestamp is written on every launch; the second only on the first entry.
        SharedPreferencesUtil.putLong(StringDecoder.decode(""), System.currentTimeMillis())
        if (viewModel.isFirstInto) {
            SharedPreferencesUtil.putLong(StringDecoder.decode(""), System.currentTimeMillis())
        }

        // Acts only when needGoHome turns true. It then shows the page and reports cold-start time
        // as home time minus launch start.
        viewModel.needGoHome.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if ((sender as ObservableBoolean).get()) {
                    showPage()
                    // 应用启动冷启动时间上报
                    LaunchTimeRecorder.also { record ->
                        record.recordHomeTime(System.currentTimeMillis())
                        val map = JSONObject().apply {
                            put(StringDecoder.decode(""), StringDecoder.decode(""))
                            put(StringDecoder.decode(""), record.homeTime() - record.getLaunchStartTime())
                        }
                        SensorsTracker.track(StringDecoder.decode(""), map)
                    }
                }
            }
        })

        viewModel.isBannerDialogEnabled.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if ((sender as ObservableBoolean).get()) {
                    if (ChannelConfig.isAudit) {
                    }
                }
            }
        })

        flow_more.setOnClickListener{
            checkPrivacy()
        }
    }

    /**
     * Passes a chunfen callback to e.shuangjiang. Only yushui reacts, calling e.b when
     * isAppUnusable is false.
     */
    private fun checkLogout() {
        e.shuangjiang(this@MainActivity, object : chunfen {
            override fun lichun() {

            }

            override fun yushui(isAppUnusable: Boolean) {
                if (!isAppUnusable) {
                    e.b(this@MainActivity)
                }
            }
        })
    }

    override fun afterCheckPolicyHandle() {
        hideFlowMore()
    }

    /**
     * Records the policy time before tracking, so it is stored even if tracking fails.
     */
    override fun preCheckPolicyHandle() {
        LaunchTimeRecorder.recordPolicyTime(System.currentTimeMillis())
        val map = JSONObject().apply {
            put(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        SensorsTracker.track(StringDecoder.decode(""), map)
    }

    /**
     * Clears isPaused first, then performs a music replay that replayGameMusic deferred while the
     * activity was paused.
     */
    override fun onResume() {
        super.onResume()
        viewModel.isPaused = false
        if (viewModel.isGameLoaded) {
            App.getInstance().setGameLoaded(true)
        }
        hideVirtualButton()
        if (viewModel.needToReplayGameMusic) {
            replayGameMusic()
        }
    }

    override fun onPause() {
        super.onPause()
        // While this is true, replayGameMusic only marks a pending replay.
        viewModel.isPaused = true
        findViewById<StartView>(R.id.sv_main_start)?.pause()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the navigation bar again each time the window regains focus.
        if (hasFocus) {
            hideVirtualButton()
        }
    }

    private fun requestPermission() {
        // Asks for splash permissions only outside audit mode and when the channel differs from
        // one decoded value.
        if (!ChannelConfig.isAudit && ChannelConfig.getChannel() != StringDecoder.decode("")) {
            requestSplashPermission()
        }
    }

    /**
     * Returns true when it has started the yushui.guyu check. The caller must then not finish,
     * because both callbacks call realFinish themselves. The check is skipped if one already ran
     * today or in audit mode. The time is stored only when the type is not NO_APP, so a NO_APP
     * result is checked again on the next exit.
     */
    private fun checkShowGdtInstallDialog(): Boolean {
        val lastCheckTime = SharedPreferencesUtil.getLong(StringDecoder.decode(""))
        val noApkCheck = DateTimeUtils.isToday(lastCheckTime) || ChannelConfig.isAudit
        if (!noApkCheck) {
            yushui.guyu(object : lichun {
                override fun lichun(type: GdtApkType.Type?) {
                    if (type != GdtApkType.Type.NO_APP) {
                        SharedPreferencesUtil.putLong(StringDecoder.decode(""), System.currentTimeMillis())
                    }
                    realFinish()
                }

                override fun yushui(type: GdtApkType.Type?) {
                    if (type != GdtApkType.Type.NO_APP) {
                        SharedPreferencesUtil.putLong(StringDecoder.decode(""), System.currentTimeMillis())
                    }
                    realFinish()
                }
            })
            return true
        }
        return false
    }

    /**
     * Intercepted so the check can delay closing; realFinish skips this override.
     */
    override fun finish() {
        if (checkShowGdtInstallDialog()) {
            return
        }

        super.finish()
    }

    /**
     * The web fragment consumes back presses first, then the install check, and only then the
     * default behaviour.
     */
    override fun onBackPressed() {
        if (mGameFragment.isAdded) {
            if (mGameFragment.onBackPressed()) {
                return
            }
        }
        if (checkShowGdtInstallDialog()) {
            return
        }

        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mTestWebSocketServer?.stop()
    }

    private fun startWebSocketTest() {
        // Listens on port 5003; event type 8 broadcasts through it.
        mTestWebSocketServer = TestSocketServer(5003)
        mTestWebSocketServer?.start()
    }

    private fun realFinish() {
        // Calls super.finish directly so it does not re-enter the check in finish().
        super.finish()
    }

    private fun setupDebugMode() {
        // The label is shown only in debug mode, and the test socket server starts only then.
        binding.tvDebugMode.visibility = if (AppEnv.isDebugMode()) View.VISIBLE else View.GONE
        binding.tvDebugMode.setOnLongClickListener(this)
        if (AppEnv.isDebugMode()) startWebSocketTest()
    }

    /**
     * Long-pressing the debug label opens DMDialog; its second callback disables the label.
     * Returns true, so every long click is consumed.
     */
    override fun onLongClick(v: View?): Boolean {
        when(v?.id){
            R.id.tv_debug_mode -> {

                DMDialog(activity = this,{
                    e.v0(this)
                },{
                    v?.isEnabled = false
                }).show()
            }
        }
        return true
    }

    /**
     * Does nothing if music is not marked as playing. The flag is cleared only when the fragment
     * is added; otherwise it stays set.
     */
    private fun pauseGameMusic() {
        if (!viewModel.isGameMusicPlaying) {
            return
        }
        if (mGameFragment.isAdded) {
            mGameFragment.pauseGameMusic()
            viewModel.isGameMusicPlaying = false
        }
    }

    /**
     * Replays only once music is silent, the start view has finished and the game has loaded.
     * While paused, it sets needToReplayGameMusic so that onResume retries.
     */
    private fun replayGameMusic() {
        if (viewModel.isGameMusicPlaying) {
            return
        }
        if (viewModel.isStartViewFinish == false) {
            return
        }
        if (viewModel.isGameLoaded == false) {
            return
        }
        if (viewModel.isPaused) {
            viewModel.needToReplayGameMusic = true
            return
        }
        if (mGameFragment.isAdded) {
            mGameFragment.replayGameMusic()
            viewModel.isGameMusicPlaying = true
            viewModel.needToReplayGameMusic = false
        }
    }

    /**
     * The update check runs off the main thread on Dispatchers.Default.
     */
    override fun goHomePage() {
        launch(Dispatchers.Default) {
            AppUpdateManager.checkUpdate(this@MainActivity)
        }
    }

    /**
     * Event types not listed are ignored. Type 6 casts data to Int, and types 7 and 8 cast it to
     * String; data of another type throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMainEvent(mainEvent: MainEvent?) {
        if (mainEvent != null) {
            when (mainEvent.type) {
                1 -> {
                    viewModel.isGameLoaded = true
                    // If the game loads while the start view still shows, its music is paused;
                    // finishStartView replays it later.
                    if (!viewModel.isStartViewFinish) {
                        pauseGameMusic()
                    } else if (!viewModel.isGameMusicPlaying && viewModel.isReadyForFirstLoad) {
                        replayGameMusic()
                    }
                    SensorsTracker.trackEvent(StringDecoder.decode(""))
                }
                3 -> {
                    // Re-shows the start view; showAd pauses music because this flag is now true.
                    viewModel.isJustShowStart = true
                    AppCore.updateJustShowStart(viewModel.isJustShowStart)
                    showAd()
                }
                4 -> {
                    mGameFragment.updateCashOutData()
                    LogUtils.w(StringDecoder.decode(""), TAG)
                }
                5 -> {
                    mGameFragment.trackExitPage()
                }
                6 -> {
                    val foregroundType = mainEvent.data as Int
                    mGameFragment.trackMoveToForeground(foregroundType)
                }
                7 -> {
                    val cmd = mainEvent.data as String
                    mGameFragment.sendUITestCmd(cmd)
                }
                8 -> {
                    val message = mainEvent.data as String
                    mTestWebSocketServer?.broadcast(message)
                }
            }
        }
    }


    private fun notifyChannel() {
        // Notification channels exist only from Android O (API 26), so older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
    }

    /**
     * 创建一个通知渠道
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        try {
            val manager = getSystemService(StringDecoder.decode("")) as NotificationManager
            // Creates the channel only when none exists with that id, so an existing channel is
            // left as it is. Any exception is printed, not rethrown.
            if (manager.getNotificationChannel(StringDecoder.decode("")) == null){
                val channel =  NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""),
                    NotificationManager.IMPORTANCE_HIGH)
                channel.setShowBadge(true)
                channel.description = StringDecoder.decode("")
                channel.enableLights(true)
                channel.enableVibration(true)

                channel.setShowBadge(true)
                channel.lightColor = Color.GREEN
                manager.createNotificationChannel(channel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the start view as finished, then replays music 500 ms later if the game loaded while
     * it was shown. It hides the view and starts the update check.
     */
    override fun finishStartView() {
        viewModel.isStartViewFinish = true
        if (viewModel.isGameLoaded && !viewModel.isGameMusicPlaying) {
            findViewById<StartView>(R.id.sv_main_start)?.postDelayed({
                replayGameMusic()
            }, 500)
        }
        findViewById<StartView>(R.id.sv_main_start)?.visibility = View.GONE
        goHomePage()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent; its extras are reported
        // like those of the first one.
        setIntent(intent)
        uploadGeTuiSensor(intent)
    }

    fun uploadGeTuiSensor(intent: Intent?) {
        // 获取 Sensors 数据
        val sd = intent?.getStringExtra(StringDecoder.decode(""))
        // Only a non-null, non-empty extra is tracked, with the current time.
        sd?.let {
            if (!TextUtils.isEmpty(sd)){
                SensorsTracker.trackValue(StringDecoder.decode(""), sd, System.currentTimeMillis())
            }
        }
    }

    override fun onAdLoaded() {
    }

    private fun hideVirtualButton() {
        // A failure to hide the navigation bar is printed and does not stop the caller.
        try {
            BarUtils.setNavBarVisibility(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the whole asset into memory in 1024-byte chunks, e.g. a 2500-byte file reads 1024,
     * 1024 and 452 bytes, then -1 ends the loop. The bytes are then hashed into Base64 MD5. It
     * does blocking I/O on the caller's thread; showRealGamePage calls it from appScope on IO.
     */
    internal val localIndexMD5Base64: String
        get() {
            val ins = assets.open(StringDecoder.decode(""))
            val outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var len: Int

            do {
                len = ins.read(buffer)
                if (len > 0) {
                    outputStream.write(buffer, 0, len)
                }
            } while (len != -1)

            outputStream.flush()
            ins.close()

            return MyMd5Utils.encodeMd5Base64(outputStream.toByteArray())
        }

    /**
     * Switches to the main thread because callers include OkHttp callbacks, which run on
     * background threads.
     */
    fun showMainGamePage(url: String) {
        appScope.launch(Dispatchers.Main) {
            LogUtils.d(StringDecoder.decode("") + url, StringDecoder.decode(""))
            mGameFragment.loadUrl(url)
        }
    }

    /**
     * Replaces whatever fragment is in the container with the web fragment, then picks the URL to
     * load.
     */
    private fun showRealGamePage() {
        if (isRealPageLoad) {
            return
        }
        isRealPageLoad = true

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, mGameFragment)
            .commitAllowingStateLoss()


        // With local pages disabled, loads the remote game URL without any request.
        if (LocalPageConfig.isLocalPageDisabled()) {
            showMainGamePage(NetConfig.gameUrl)
        } else {

            NetEngine.instanceLazy.fetch(
                NetConfig.gameUrl,
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        showMainGamePage(NetConfig.gameUrl)
                    }

                    // The body is never read, so the response is closed at once; its headers stay
                    // available on the Response object.
                    override fun onResponse(call: Call, response: Response) {
                        response.close()
                        appScope.launch {
                            val md5 = response.headers[StringDecoder.decode("")] ?: ""
                            // Newlines are stripped from the local hash because Base64 output can
                            // contain line breaks, which would break the equality check.
                            val newFile = localIndexMD5Base64.replace("\n", "")

                            LogUtils.d(StringDecoder.decode("") + md5 + StringDecoder.decode("") + newFile, StringDecoder.decode(""))
                            // A matching header loads a local address; a mismatch, like a failed
                            // fetch, loads the remote game URL.
                            if (newFile == md5) {
                                showMainGamePage(StringDecoder.decode(""))
                            } else {
                                showMainGamePage(NetConfig.gameUrl)
                            }
                        }
                    }
                })
        }
    }

    // 走审核模式进这里
    private fun showAuditGamePage() {
        // Loads the fragment from AuditFragmentFactory instead of the game; the floating button is
        // shown unless config hides it.
        if (isAuditPageLoad) {
            return
        }
        isAuditPageLoad = true

        val fragmentImpl = AuditFragmentFactory.createAuditFragment(this)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragmentImpl)
            .commitAllowingStateLoss()

        if (!ChannelConfig.isFlowMoreHidden()) {
            showFlowMore()
        }
    }

    private fun showFlowMore() {
        // Both helpers switch to the main thread before touching the view. Hiding removes
        // listeners and cancels the animation before setting GONE.
        appScope.launch(Dispatchers.Main) {
            flow_more.visibility = View.VISIBLE
            flow_more.playAnimation()
        }
    }

    private fun hideFlowMore() {
        appScope.launch(Dispatchers.Main) {
            flow_more.removeAllAnimatorListeners()
            flow_more.cancelAnimation()
            flow_more.visibility = View.GONE
        }
    }

    private fun showMainGamePage() {
        LogUtils.w(StringDecoder.decode(""), TAG)

        // Audit mode decides between the audit fragment and the start-up request that leads to the
        // real game page.
        if (ChannelConfig.isAudit) {
            showAuditGamePage()
        } else {
            appStart()
        }
    }

    /**
     * Posts the request parameters to the debug base URL plus a path. A failure or any response
     * leads to showRealGamePage, so the game opens even without config.
     */
    private fun appStart() {

        val url = NetConfig.debugBaseUrl + StringDecoder.decode("")
        val json = RequestParams.build()
        NetEngine.instanceLazy.postJson(url, json, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                showRealGamePage()
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body
                body?.let {
                    it.string()?.let {
                        // A body that cannot be parsed becomes an empty object, so nothing is
                        // saved.
                        val cfg = try { JSONObject(it) } catch (e: JSONException) { JSONObject() }

                        // The nested value is saved to AppCore and preferences only when each
                        // level exists; optString with a null default yields null when absent,
                        // which skips the save.
                        cfg.optJSONObject(StringDecoder.decode(""))?.let { data ->
                            data.optJSONObject(StringDecoder.decode(""))?.let { cfg ->
                                cfg.optString(StringDecoder.decode(""), null)?.let { xjAppConfig ->
                                    AppCore.saveAppConfig(xjAppConfig)
                                    SharedPreferencesUtil.putString(StringDecoder.decode(""), xjAppConfig)
                                }
                            }
                        }

                    }
                }
                showRealGamePage()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to UMShareAPI so its share or login flows get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
