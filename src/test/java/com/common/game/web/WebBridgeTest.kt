/*
 * Drives the web activity's JavaScript bridge the way page script does: each test opens
 * X5WebActivity under Robolectric, fetches the interface registered on its WebView as `_dsbridge`,
 * and calls methods by name with a JSON argument string. Synchronous calls return a JSON answer
 * whose code must be 0 and whose data field is the result. Asynchronous calls name a page callback
 * in `_dscbstub`, and the test reads the reply from the last script the shadow WebView evaluated
 * after running the main looper. EventBus posts of MainEvent and WebMessageEvent are collected in
 * arrival order, so tests can check what the bridge broadcast. Answers that come back from network
 * work are awaited by polling the evaluated script, with a ten-second limit.
 */
package com.common.game.web

import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import com.base.channel.ChannelConfig
import com.base.util.PrefsStore
import com.common.game.R
import com.common.game.ad.BannerAdHelper
import com.common.game.ui.dialog.CoverPageLoadingDialog
import com.polestar.core.adcore.core.e
import com.polestar.core.support.PlainPageActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import java.io.IOException
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.zip.Inflater
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.MainEvent
import unnamed.WebMessageEvent
import wendu.dsbridgex5.CompletionHandler
import wendu.dsbridgex5.DWebView

/** The game page's calls, made as the page makes them: through the `_dsbridge` object. */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {

    /**
     * Set anew by openPage before each test, so every test works on a freshly created activity.
     */
    private lateinit var page: X5WebActivity
    /**
     * Each access walks from the activity's web fragment to its WebView. The !! throws if the
     * fragment made none, and the cast needs the fragment's view to be a platform WebView, the
     * class Robolectric shadows.
     */
    private val web get() = page.webFragment.webView!!.view as android.webkit.WebView
    /**
     * The object DWebView registered for page script; its call(method, args) is the one entry for
     * both synchronous and asynchronous methods.
     */
    private val bridge get() = shadowOf(web).getJavascriptInterface("_dsbridge") as DWebView.Bridge
    private val events = mutableListOf<Any>()

    /**
     * EventBus finds these handlers by annotation once this object is registered. With no thread
     * mode given they run on the posting thread, so an event posted during a bridge call is in the
     * list when the call returns.
     */
    @Subscribe fun onMain(event: MainEvent) { events += event }
    @Subscribe fun onWeb(event: WebMessageEvent) { events += event }

    @Before
    fun openPage() {
        // Reset before the activity is built because the flag outlives a test;
        // environmentAndDevice turns it on later.
        ChannelConfig.adShielded = false
        // setup() runs create, start and resume, so the web fragment, its WebView and its bridge
        // exist before any test calls.
        page = Robolectric.buildActivity(X5WebActivity::class.java, Intent().putExtra("", "https://game.invalid/"))
            .setup().get()
        // Registered only after setup, so events posted while the page starts are not recorded,
        // and the indexes in pageControl count from the test's own calls.
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering keeps the default EventBus from holding this test object and delivering later
     * tests' events to it.
     */
    @After
    fun stopListening() = EventBus.getDefault().unregister(this)

    /**
     * Robolectric's paused main looper runs nothing until told; idleFor runs the tasks due within
     * the given time, and 0 runs only those already due, such as posted toasts, dialogs and
     * callback scripts.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Calls [method] with the page's argument; with [callback], asynchronously. */
    private fun call(method: String, data: Any = JSONObject(), callback: String = ""): Any? {
        // A JSONObject is sent as the data field as it is; any other value is wrapped first, so
        // call("toast", "hello") sends {"data":{"":"hello"},"_dscbstub":""}.
        val argument = JSONObject().put("data", if (data is JSONObject) data else JSONObject().put("", data))
        // A non-empty `_dscbstub` names the page callback an asynchronous answer is delivered to;
        // answered() reads that answer back.
        val answer = JSONObject(bridge.call(method, argument.put("_dscbstub", callback).toString()))
        // Any non-zero code fails the test with the method name and the returned data, so the
        // message shows which call broke.
        assertEquals("$method: ${answer.opt("data")}", 0, answer.getInt("code"))
        // opt gives null when the answer has no data field.
        return answer.opt("data")
    }

    /** The value the page's callback got last. */
    private fun answered(callback: String): Any? {
        // The callback script is evaluated on the main looper, so due tasks run before the script
        // is read.
        idle()
        // Only the last evaluated script is kept, so an asynchronous answer has to be read before
        // another call evaluates script.
        val script = shadowOf(web).lastEvaluatedJavascript
        assertTrue(script, script.startsWith("$callback("))
        // Cuts out the text between "callback(" and the first ")", parses it as JSON and returns
        // its data field.
        return JSONObject(script.removePrefix("$callback(").substringBefore(")")).opt("data")
    }

    /**
     * nextStartedActivity removes the oldest unread started intent and gives null when none is
     * left, so each call consumes one opened page.
     */
    private fun pageOpened(): Intent = shadowOf(page).nextStartedActivity

    @Test
    fun environmentAndDevice() {
        assertEquals(false, call("isDebug"))
        assertEquals(false, call("isTest"))
        assertEquals("", call("getHost"))
        assertEquals(ChannelConfig.isPrivacyAgreed(), call("isPrivacyAgree"))
        assertEquals(false, call("advertShield"))
        // Set after the page opened, so isCloseAd has to read the flag when it is called.
        ChannelConfig.adShielded = true
        assertEquals(true, call("isCloseAd"))
        assertNotNull(JSONObject(call("getNetworkState") as String))
        // With a callback the same method answers asynchronously, and that answer must equal the
        // synchronous one.
        call("getNetworkState", callback = "net")
        assertEquals(call("getNetworkState"), answered("net"))
        val root = page.window.decorView
        // The decor view's width and height joined by *, for example 320*470 for a 320 by 470
        // view.
        assertEquals("${root.width}*${root.height}", call("getScreenResolution"))
        assertEquals(0, call("getEightUserType"))
        assertEquals(0, call("getNotchHeight"))
        assertEquals(0.0, (call("notchHeight") as Number).toDouble(), 0.0)
        assertTrue((call("getStatusBarHeight") as Int) >= 0)
        // Asked twice to show that the id stays the same between calls.
        assertEquals(call("getPhoneId"), call("getPhoneId"))
        assertTrue((call("getPhoneId") as String).isNotEmpty())
        assertTrue(JSONObject(call("getPheadString") as String).length() > 0)
        assertEquals(0.0, (call("getSplashEcpm") as Number).toDouble(), 0.0)
        call("getLaunchStatus", callback = "launch")
        assertEquals(true, JSONObject(answered("launch") as String).get(""))
        assertEquals(-1, call("getFrom"))
    }

    @Test
    fun storageGivesTheValueBackAndCompressesWithATimeStamp() {
        call("saveSpData", "kept")
        assertEquals("kept", call("getSpData", "kept"))
        assertEquals(true, call("setItem", "item"))
        assertEquals("item", call("getItem", "item"))

        // Taken before the call, so the time field the bridge adds must be at or after it.
        val before = System.currentTimeMillis()
        // The answer is NO_WRAP Base64 of zlib-deflated JSON. Inflating into a 4096-byte buffer
        // reads at most that many bytes, and the result must keep the caller's level field.
        val packed = Base64.decode(call("saveDateForCompress", JSONObject().put("level", 3)) as String, Base64.NO_WRAP)
        val inflater = Inflater().apply { setInput(packed) }
        val out = ByteArray(4096)
        val json = JSONObject(String(out, 0, inflater.inflate(out)))
        assertEquals(3, json.getInt("level"))
        assertTrue(json.getLong("") >= before)
    }

    @Test
    fun pageControl() {
        call("toast", "hello")
        idle()
        assertEquals("hello", ShadowToast.getTextOfLatestToast())

        // The page's calls come on the bridge's own thread; the cover is shown on the main thread.
        CompletableFuture.runAsync { call("showCoverPageLoading", "loading") }.get()
        // Lets the cover dialog's show, posted to the main thread, run before the dialog is looked
        // up.
        idle()
        val cover = ShadowDialog.getLatestDialog() as CoverPageLoadingDialog
        assertTrue(cover.isShowing)
        CompletableFuture.runAsync { call("hideCoverPageLoading") }.get()
        idle()
        assertFalse(cover.isShowing)

        call("showNoNetworkDialog")
        idle()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)

        call("sendUIMessage", "ui")
        call("finishCocosLaunch")
        call("gameBegin")
        // Expected order: sendUIMessage posts a MainEvent of type 8 carrying the text,
        // finishCocosLaunch a WebMessageEvent of type 1, and gameBegin a MainEvent of type 1. The
        // indexes hold only if nothing earlier in this test posted an event.
        assertEquals(listOf(8, "ui"), (events[0] as MainEvent).let { listOf(it.type, it.data) })
        assertEquals(1, (events[1] as WebMessageEvent).type)
        assertEquals(1, (events[2] as MainEvent).type)

        call("copyToClipboard", "copied")
        assertEquals("copied", call("getClipboardText"))

        // With back handling on, the press goes to the page and the activity stays open.
        call("enableOnBackpressed", true)
        page.onBackPressed()
        assertFalse("Back goes to the page", page.isFinishing)
        call("enableOnBackpressed", false)
        // Turning back handling off and resume/pause forwarding on only have to answer code 0.
        call("enableOnResumeOnPause", true)

        call("reload")
        idle()
        // close must finish the activity; reload before it only has to succeed.
        call("close")
        assertTrue(page.isFinishing)
    }

    @Test
    fun navigation() {
        // An H5 page opens another X5WebActivity with the URL as its extra.
        call("launchH5Page", "https://h5.invalid/a")
        val h5 = pageOpened()
        assertEquals(X5WebActivity::class.java.name, h5.component!!.className)
        assertEquals("https://h5.invalid/a", h5.getStringExtra(""))
        // launch takes a JSON string, and the opened page gets only the URL's path, "/b" here.
        call("launch", JSONObject().put("", "https://h5.invalid/b").toString())
        assertEquals("/b", pageOpened().getStringExtra(""))

        // Each launch method must start exactly one plain page, and its title extra is collected
        // in the order of the method list.
        val titles = listOf("launchPrivacyPolicy", "launchUserProtocol", "launchFeedbackPage", "launchPromoteLinkPage")
            .map { call(it); pageOpened().getStringExtra(PlainPageActivity.EXTRA_TITLE) }
        assertEquals(listOf("隐私政策", "用户协议", "意见反馈", "推广"), titles)
        call("launchSdkSettingPage", JSONObject().put("title", "SDK"))
        // The settings page starts from a posted task, so the looper runs before the intent is
        // read.
        idle()
        assertEquals("SDK", pageOpened().getStringExtra(PlainPageActivity.EXTRA_TITLE))

        // With the agreement off, logout must start nothing and show one toast; Robolectric clears
        // its toast count between tests.
        ChannelConfig.setPrivacyAgreed(false)
        call("logout")
        idle()
        assertEquals("refused before the agreement", null, shadowOf(page).nextStartedActivity)
        assertEquals(1, ShadowToast.shownToastCount())
        ChannelConfig.setPrivacyAgreed(true)
        call("logout")
        idle()
        // Once agreed, logout opens a plain page with the settings title.
        assertEquals("广告设置", pageOpened().getStringExtra(PlainPageActivity.EXTRA_TITLE))

        call("checkAntiAddictionPage", callback = "addiction")
        assertEquals(false, JSONObject(answered("addiction") as String).get(""))
    }

    @Test
    fun serverCalls() {
        // The server answers the queued body once and is shut down in finally, so a failed
        // assertion does not leave it running.
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"ok":1}"""))
        server.start()
        try {
            call("postHttp", server.url("/h5").toString(), callback = "post")
            // Only the path is compared, because the bridge may append a query string.
            assertEquals("/h5", server.takeRequest().path!!.substringBefore('?'))
            // The reply comes back from the HTTP client's thread, so the loop sleeps 5 ms and runs
            // the looper until the callback script appears; check fails the test after ten
            // seconds.
            val end = System.currentTimeMillis() + 10_000
            while (!shadowOf(web).lastEvaluatedJavascript.orEmpty().startsWith("post(")) {
                check(System.currentTimeMillis() < end); Thread.sleep(5); idle()
            }
            assertEquals("""{"ok":1}""", answered("post"))
        } finally {
            server.shutdown()
        }
        // The server's own API lies behind a hidden address: the calls end with an empty answer.
        for (method in listOf("getSystemConfig", "getCommonFilter")) {
            // Each method gets its own callback name, so the loop can tell the two answers apart.
            call(method, JSONArray().put("key"), callback = method)
            val end = System.currentTimeMillis() + 10_000
            while (!shadowOf(web).lastEvaluatedJavascript.orEmpty().startsWith("$method(")) {
                check(System.currentTimeMillis() < end); Thread.sleep(5); idle()
            }
            assertEquals("", answered(method))
        }
        call("configPush", true)
        call("setH5Version", "2.3.4")
        // setH5Version must store the version in PrefsStore under h5_version; configPush only has
        // to answer code 0.
        assertEquals("2.3.4", PrefsStore.getString("h5_version"))
    }

    @Test
    fun wechatBind() {
        // Run off the test thread, as the bridge's own thread would run it. In Robolectric the
        // chat app is not installed, so the call answers 0 and shows the not-installed toast.
        CompletableFuture.runAsync { call("bind", JSONObject(), callback = "bind") }.get()
        assertEquals(0, JSONObject(answered("bind") as String).get(""))
        assertEquals(page.getString(R.string.toast_wechat_not_install), ShadowToast.getTextOfLatestToast())

        // The fragment's bridge object lets the callback class be driven directly with hand-made
        // OkHttp calls and responses, with no network involved.
        val bridgeObject = page.webFragment.bridge!!
        // Feeds a WebDsbridgeInterfaceBindCallback either a response with the given code and body
        // or, when the body is null, an IOException. It returns the field of the JSON the handler
        // was completed with.
        fun answer(code: Int, body: String?): Any? {
            var result: String? = null
            val handler = object : CompletionHandler<String> {
                override fun complete(retValue: String?) { result = retValue }
                override fun complete() {}
                override fun setProgressData(value: String?) {}
            }
            val callback = WebDsbridgeInterfaceBindCallback(bridgeObject, JSONObject(), handler)
            val request = Request.Builder().url("https://bind.invalid/").build()
            if (body == null) {
                // newCall only builds the Call; nothing is sent, because the failure goes straight
                // to onFailure.
                callback.onFailure(okhttp3.OkHttpClient().newCall(request), IOException("down"))
            } else {
                callback.onResponse(okhttp3.OkHttpClient().newCall(request), Response.Builder().request(request)
                    .protocol(Protocol.HTTP_1_1).code(code).message("").body(body.toResponseBody()).build())
            }
            // The !! fails the test if the callback never completed the handler.
            return JSONObject(result!!).get("")
        }
        // The answer's fields hide behind one name, so a status and its flag are always the same.
        assertEquals("refused, with its message", "7", answer(200, """{"":{"":7}}"""))
        assertEquals("no account info", "", answer(200, """{"other":1}"""))
        // Among these cases only the 500 gives 0; bodies that are not JSON, bodies without the
        // account field, and transport failures all give an empty string.
        assertEquals("server error", 0, answer(500, "{}"))
        assertEquals("an error page, not JSON", "", answer(200, "<html>error</html>"))
        assertEquals("no answer", "", answer(0, null))
    }

    @Test
    fun alipay() {
        assertEquals(false, call("isAliPayInstall"))
        assertEquals(false, call("isAliPayBind"))
        call("isAliPayBind", JSONObject(), callback = "bound")
        val end = System.currentTimeMillis() + 10_000
        // The bind check answers from another thread, so it is polled like the server calls.
        while (!shadowOf(web).lastEvaluatedJavascript.orEmpty().startsWith("bound(")) {
            check(System.currentTimeMillis() < end); Thread.sleep(5); idle()
        }
        assertEquals(false, JSONObject(answered("bound") as String).get(""))
        // With the flag stored in preferences, the next check answers after a single looper pass,
        // with no polling.
        com.common.game.utils.SharedPreferencesUtil.putBoolean("", true)
        call("isAliPayBind", JSONObject(), callback = "stored")
        assertEquals("the stored flag answers at once", true, JSONObject(answered("stored") as String).get(""))
        call("bindAliPay", JSONObject(), callback = "ali")
        assertEquals(-1, JSONObject(answered("ali") as String).get(""))
    }

    @Test
    fun adsReportTheirStagesAndTheBannerMoves() {
        call("loadAdSdk", "reward", callback = "ad")
        // idle(1500) runs the delayed ad stages on the main looper without waiting in real time.
        idle(1500)
        // Each stage is handed to the page's ad function (its name is hidden): the last, closed.
        assertEquals(JSONObject().put("", 5).toString() + ")", shadowOf(web).lastEvaluatedJavascript)
        call("preloadAd", "reward", callback = "pre")
        idle()
        // After preloading, the answer carries an eCPM of 0.
        assertEquals("loaded, eCPM 0", 0.0, JSONObject(answered("pre") as String).getDouble(""), 0.0)
        call("cacheAd", "other")
        call("showAd", "other")
        // cacheAd and showAd for another ad type only have to answer code 0; the idle lets their
        // posted work run.
        idle(1500)

        // The banner's position name, width and offsets share one hidden name: 300 is all of them.
        val container = page.webFragment.getFeedAdContainer()!!
        // Loading must add exactly one banner view to the fragment's feed container.
        call("loadAdView", JSONObject().put("", 300), callback = "banner")
        idle()
        assertEquals(1, container.childCount)
        call("showAdView", JSONObject().put("", 300))
        idle()
        assertEquals(android.view.View.VISIBLE, container.getChildAt(0).visibility)
        // Hiding removes the banner view rather than just hiding it, so the container ends up
        // empty.
        call("hideAdView", JSONObject().put("", 300))
        idle()
        assertEquals(0, container.childCount)

        val reports = mutableListOf<String>()
        // The helper is cleared right after loadBanner and before the looper runs, so the report
        // lambda must never be called.
        BannerAdHelper(container, page).apply { loadBanner(JSONObject().put("", 300)) { reports += it } }.clear()
        idle()
        assertEquals("a cleared banner reports nothing", emptyList<String>(), reports)
    }

    @Test
    fun analyticsReachTheirStandIns() {
        call("track", "level_up")
        // The event name passed to track must reach SensorsDataAPI's recorded events.
        assertEquals("level_up", SensorsDataAPI.sharedInstance().trackedEvents.last().name)
        call("triggerBehavior", 3)
        assertEquals(3 to "3", e.behaviors.last())
    }
}
