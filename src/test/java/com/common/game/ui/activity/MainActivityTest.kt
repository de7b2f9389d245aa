/*
 * Robolectric tests for MainActivity's start path: the privacy agreement dialog, then the splash,
 * then either AuditFragment or X5WebFragment in fragment_container. The ChannelConfig flags steer
 * the choice and are reset before each test. Time runs on the paused main looper, and
 * idleFor(1500) lets the splash ad load, show and close. Other tests cover back handling in the
 * web page, a debug-only WebSocket relay on port 5003, EventBus MainEvent music handling, the
 * audit home's tabs, settings and flow_more, wrap-around of the daily poem and idiom, and the
 * debug long-press dialog.
 */
package com.common.game.ui.activity

import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.base.channel.ChannelConfig
import com.branevan.game.utils.util.MmkvUtils
import com.branevan.page_duoduo_idiom.CollectIdiomFragment
import com.branevan.page_duoduo_idiom.IdiomDictionaryFragment
import com.branevan.page_duoduo_idiom.SearchIdiomAdapter
import com.branevan.page_duoduo_poetry.PoetryAppreciateFragment
import com.branevan.page_duoduo_poetry.TodayPoetryFragment
import com.branevan.page_duoduo_punch.PushFragment
import com.branevan.page_duoudo.AuditFragment
import com.common.game.R
import com.common.game.vm.MainViewModel
import com.common.game.web.X5WebFragment
import com.google.android.material.tabs.TabLayout
import com.polestar.core.support.PlainPageActivity
import java.net.URI
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import unnamed.MainEvent
import wendu.dsbridgex5.DWebView

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Resets the channel flags before every test, so one test's changes do not carry into the
     * next.
     */
    @Before
    fun channelDefaults() {
        ChannelConfig.isAudit = true
        ChannelConfig.filterEnabled = true
        ChannelConfig.flowMoreHidden = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Advances the simulated clock and runs each task that falls due within it.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * setup takes the activity through create, start, resume and visible; idle then runs posted
     * work such as showing the agreement dialog.
     */
    private fun launch(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller
    }

    /**
     * Casts the latest dialog, so a dialog that is not an AlertDialog throws ClassCastException.
     * It is also used for the debug dialog.
     */
    private fun answerAgreement(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    private val MainActivity.model get() = ViewModelProvider(this).get(MainViewModel::class.java)

    private val MainActivity.page get() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /** Agrees, then lets the splash ad load, show and close. */
    private fun agreeAndLand(): MainActivity {
        val main = launch().get()
        answerAgreement(DialogInterface.BUTTON_POSITIVE)
        idleFor(1500)
        return main
    }

    @Test
    fun agreeingLandsOnTheAuditHomeWhenTheFilterGivesNoAnswer() {
        val main = launch().get()
        assertTrue("privacy agreement shows", ShadowDialog.getLatestDialog().isShowing)
        answerAgreement(DialogInterface.BUTTON_POSITIVE)
        assertTrue(ChannelConfig.isPrivacyAgreed())
        assertTrue("a failed filter request means audit", ChannelConfig.isAudit)
        idleFor(1500)
        assertTrue("the splash was shown", main.model.isReadyForFirstLoad)
        assertTrue(main.page is AuditFragment)
        assertEquals("splash over", View.GONE, main.binding.svMainStart.visibility)
        assertTrue(main.model.isStartViewFinish)
    }

    @Test
    fun withTheFilterOffTheGamePageLoads() {
        ChannelConfig.filterEnabled = false
        val main = agreeAndLand()
        assertFalse(ChannelConfig.isAudit)
        val game = main.page as X5WebFragment
        val web = game.webView!!.view as android.webkit.WebView
        assertEquals("the (hidden) game URL", "", shadowOf(web).lastLoadedUrl)

        // While the web view can go back, Back goes back one page in it and leaves the activity
        // running. Once it cannot, Back finishes the activity.
        @Suppress("DEPRECATION")
        shadowOf(web).setCanGoBack(true)
        main.onBackPressed()
        assertEquals("Back goes back in the page first", 1, shadowOf(web).goBackInvocations)
        assertFalse(main.isFinishing)
        @Suppress("DEPRECATION")
        shadowOf(web).setCanGoBack(false)
        main.onBackPressed()
        assertTrue("then the install check, then finish", main.isFinishing)
    }

    /** Agrees on a first start, closes the app, then opens it again. */
    private fun secondStart(): MainActivity {
        // The first start agrees and is then destroyed, which must unregister it from EventBus.
        // The second launch answers no dialog before the splash runs.
        val first = launch().also { answerAgreement(DialogInterface.BUTTON_POSITIVE) }.pause().stop().destroy().get()
        assertFalse("a closed start hears no more events", EventBus.getDefault().isRegistered(first))
        val main = launch().get()
        idleFor(1500)
        return main
    }

    @Test
    fun aSecondStartAfterAgreeingShowsTheSplashThenTheAuditHome() {
        val main = secondStart()
        assertTrue("the splash was shown", main.model.isStartViewFinish)
        assertTrue(main.page is AuditFragment)
    }

    @Test
    fun aSecondStartWithTheFilterOffShowsTheGamePage() {
        ChannelConfig.filterEnabled = false
        assertTrue(secondStart().page is X5WebFragment)
    }

    @Test
    fun aDebugBuildRelaysTheUiTestSocketToTheGamePageAndBack() {
        // Set before launch, so the activity sees a debuggable app when it starts.
        RuntimeEnvironment.getApplication().applicationInfo.flags =
            RuntimeEnvironment.getApplication().applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        ChannelConfig.filterEnabled = false
        val controller = launch()
        answerAgreement(DialogInterface.BUTTON_POSITIVE)
        idleFor(1500)
        val game = controller.get().page as X5WebFragment
        val web = game.webView!!.view as android.webkit.WebView
        val received = LinkedBlockingQueue<String>()
        // Messages arrive on the client's own thread and are queued for the test to poll.
        val client = object : WebSocketClient(URI("ws://localhost:5003")) {
            override fun onOpen(handshake: ServerHandshake) {}
            override fun onMessage(message: String) { received.add(message) }
            override fun onClose(code: Int, reason: String, remote: Boolean) {}
            override fun onError(ex: Exception) {}
        }
        try {
            // Waits up to five seconds, then retries up to 20 times at 100 ms intervals; any stops
            // at the first success.
            val connected = client.connectBlocking(5, TimeUnit.SECONDS) ||
                (1..20).any { Thread.sleep(100); client.reconnectBlocking() } // it may still be binding
            assertTrue("the socket listens on 5003", connected)
            client.send("tap")
            val deadline = System.currentTimeMillis() + 5000
            // Keeps idling the main looper until the web view's last script ends with "tap)", or
            // five seconds pass.
            while (shadowOf(web).lastEvaluatedJavascript?.endsWith("tap)") != true && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                idle()
            }
            assertEquals("the command reaches the page", "tap)", shadowOf(web).lastEvaluatedJavascript)
            // Stands in for the page's reply by calling the bridge's sendUIMessage. The value
            // under data must come back over the socket within five seconds.
            val bridge = shadowOf(web).getJavascriptInterface("_dsbridge") as DWebView.Bridge
            bridge.call("sendUIMessage", JSONObject().put("data", JSONObject().put("", "done")).toString())
            assertEquals("the page's answer comes back", "done", received.poll(5, TimeUnit.SECONDS))
        } finally {
            client.closeBlocking()
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun gameLoadedEventPlaysMusicAndLeavingThenReturningReplaysIt() {
        ChannelConfig.filterEnabled = false
        val controller = launch()
        val main = controller.get()
        // Posted before the agreement, so the game counts as loaded while the splash still holds
        // back the music.
        EventBus.getDefault().post(MainEvent(1))
        assertTrue(main.model.isGameLoaded)
        assertFalse("splash still up: no music yet", main.model.isGameMusicPlaying)
        answerAgreement(DialogInterface.BUTTON_POSITIVE)
        idleFor(1500)
        assertTrue("splash over: the music plays", main.model.isGameMusicPlaying)

        controller.pause()
        EventBus.getDefault().post(MainEvent(3)) // the splash shows again and pauses the music
        idleFor(200)
        assertFalse(main.model.isGameMusicPlaying)
        // The splash ends while the activity is paused, so the replay is flagged instead of
        // played, and resume then plays it.
        idleFor(1500)
        assertTrue(main.model.needToReplayGameMusic)
        controller.resume()
        assertTrue("back again: replayed", main.model.isGameMusicPlaying)
    }

    @Test
    fun disagreeingStillOpensTheAuditHomeAndEndsTheSplash() {
        val main = launch().get()
        answerAgreement(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(main.page is AuditFragment)
        // Waits 2100 ms, longer than the 1500 used for the agreeing path.
        idleFor(2100)
        assertTrue(main.model.isStartViewFinish)
    }

    @Test
    fun auditHomeTabsSettingsAndFlowMore() {
        val main = agreeAndLand()
        val home = main.page as AuditFragment
        val tabs = home.requireView().findViewById<TabLayout>(R.id.audit_tabs)!!
        val expected = listOf(PoetryAppreciateFragment::class, IdiomDictionaryFragment::class,
            com.branevan.page_duoduo_poetry.CollectPoetryFragment::class,
            com.branevan.page_duoduo_idiom.CollectIdiomFragment::class, PushFragment::class)
        expected.forEachIndexed { index, page ->
            tabs.getTabAt(index)!!.select()
            idle()
            // single requires exactly one visible child fragment, so a tab that leaves two pages
            // visible fails here.
            val shown = home.childFragmentManager.fragments.single { it.isVisible }
            assertEquals(page, shown::class)
        }
        tabs.getTabAt(5)!!.select()
        idle()
        // Tab 5 is the settings page. Each of its four rows starts PlainPageActivity with its own
        // title.
        val settings = home.childFragmentManager.fragments.single { it.isVisible }.requireView()
        val titles = listOf(R.id.settings_ad, R.id.settings_agreement, R.id.settings_privacy, R.id.settings_feedback)
            .map { id ->
                settings.findViewById<View>(id)!!.performClick()
                shadowOf(main).nextStartedActivity.also {
                    assertEquals(PlainPageActivity::class.java.name, it.component!!.className)
                }.getStringExtra(PlainPageActivity.EXTRA_TITLE)
            }
        assertEquals(listOf("广告设置", "用户协议", "隐私政策", "意见反馈"), titles)

        val flowMore = main.binding.flowMore
        assertEquals(View.VISIBLE, flowMore.visibility)
        // Robolectric plays an endless animation once; it has played when it moved.
        assertTrue("flow_more plays", flowMore.isAnimating || flowMore.progress > 0f)
        flowMore.performClick()
        idle()
        assertEquals("a tap re-runs the privacy check, which hides it", View.GONE, flowMore.visibility)
    }

    /** Picks tab [index] of the audit home and lets its page load until [ready]; gives the page shown. */
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> AuditFragment.pick(index: Int, ready: (F) -> Boolean = { true }): F {
        requireView().findViewById<TabLayout>(R.id.audit_tabs)!!.getTabAt(index)!!.select()
        val page = { childFragmentManager.fragments.single { it.isVisible } as F }
        val end = System.currentTimeMillis() + 10_000
        var turns = 0 // the pages load off the main thread
        while (turns++ < 20 || !ready(page()) && System.currentTimeMillis() < end) { Thread.sleep(10); idle() }
        return page()
    }

    /**
     * Treated as loaded once the idiom list has any item.
     */
    private val IdiomDictionaryFragment.loaded get() = binding.idiomListView.adapter!!.itemCount > 0

    @Test
    fun eachTabShowsItsCurrentStateAndTheHighlightsStay32() {
        val home = agreeAndLand().page as AuditFragment
        val collected = { page: CollectIdiomFragment -> (page.binding.idiomListView.adapter as SearchIdiomAdapter).data.map { it.name } }
        // Collecting on the idiom tab adds 一帆风顺 to the collected-idioms tab (3). After switching
        // back, the list holds 32 items, and a second tap removes the idiom.
        home.pick<IdiomDictionaryFragment>(1) { it.loaded }.binding.collectBtn.performClick()
        assertTrue("一帆风顺" in collected(home.pick(3)))
        val idioms = home.pick<IdiomDictionaryFragment>(1) { it.loaded }
        assertEquals(32, idioms.binding.idiomListView.adapter!!.itemCount)
        idioms.binding.collectBtn.performClick()
        assertFalse("一帆风顺" in collected(home.pick(3)))
    }

    @Test
    fun theDailyPoemAndIdiomStartOverPastTheShippedData() {
        val store = MmkvUtils.getMMKV(RuntimeEnvironment.getApplication(), "defaultMMKV")
        val yesterday = System.currentTimeMillis() - 86_400_000L
        // With yesterday's time stored, landing moves each position one step past its data, and
        // both wrap to the start.
        store.putInt(TodayPoetryFragment.KEY_TODAY_POETRY_POSITION, 11) // the 12th and last poem
        store.putLong(TodayPoetryFragment.KEY_TODAY_POETRY_POSITION_TIME, yesterday)
        store.putInt(IdiomDictionaryFragment.KEY_TODAY_POSITION, 35) // the 36th and last idiom
        store.putLong(IdiomDictionaryFragment.KEY_TODAY_POSITION_TIME, yesterday)
        val main = agreeAndLand()
        val home = main.page as AuditFragment
        // Looked up in the activity's fragment manager, not in the audit home's child manager.
        val poem = { main.supportFragmentManager.fragments.filterIsInstance<TodayPoetryFragment>().single().binding.name.text }
        home.pick<PoetryAppreciateFragment>(0) { poem().isNotEmpty() }
        assertEquals("静夜思", poem().toString())
        // The idiom page shows "帆" in todayIdiomText2 once it has loaded.
        assertEquals("帆", home.pick<IdiomDictionaryFragment>(1) { it.loaded }.binding.todayIdiomText2.text.toString())
    }

    @Test
    fun flowMoreStaysHiddenWhenTheChannelHidesIt() {
        ChannelConfig.flowMoreHidden = true
        // With the channel flag set, flow_more stays GONE after landing.
        assertEquals(View.GONE, agreeAndLand().binding.flowMore.visibility)
    }

    @Test
    fun debugDialogOnALongPress() {
        val main = agreeAndLand()
        // The positive answer starts PlainPageActivity titled 调试. The negative answer disables the
        // debug view and starts nothing.
        main.binding.tvDebugMode.performLongClick()
        answerAgreement(DialogInterface.BUTTON_POSITIVE)
        assertEquals("调试", shadowOf(main).nextStartedActivity.getStringExtra(PlainPageActivity.EXTRA_TITLE))
        main.binding.tvDebugMode.performLongClick()
        answerAgreement(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(main.binding.tvDebugMode.isEnabled)
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
