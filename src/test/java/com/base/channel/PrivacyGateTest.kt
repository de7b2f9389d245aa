/*
 * Robolectric tests of ChannelActivity's start-up gate: the privacy dialog, the order of its step
 * hooks, the services started on agreement, the splash permission, the permission cooldown and the
 * ChannelConfig builder. GateActivity overrides each hook to append its name to steps, so a test
 * checks the exact sequence the base class drove. Dialogs are answered through ShadowDialog, and
 * the looper is idled after each click.
 */
package com.base.channel

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.base.util.PrefsStore
import com.branevan.page_duoduo_punch.R
import com.branevan.page_duoduo_punch.databinding.ActivityMyMedalLayoutBinding
import com.base.permission.PermissionHelper
import com.polestar.core.adcore.core.e
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A start page: ChannelActivity's steps, recorded. */
class GateActivity : ChannelActivity<ActivityMyMedalLayoutBinding>(R.layout.activity_my_medal_layout) {
    /**
     * Hooks append in call order. None calls super, so the base class's own work in these hooks is
     * skipped and only their order is observed.
     */
    val steps = mutableListOf<String>()
    override fun preCheckPolicyHandle() { steps += "pre" }
    override fun getChannelAfter() { steps += "channel" }
    override fun updatePermissionStatus(isGranted: Boolean) { steps += "permission:$isGranted" }
    override fun afterCheckPolicyHandle() { steps += "after" }
    override fun goHomePage() { steps += "home" }
    override fun handlePrivacyDisagree() { steps += "disagree" }
    override fun showSplashAd() { steps += "splash" }
}

@RunWith(RobolectricTestRunner::class)
class PrivacyGateTest {

    /**
     * Runs the tasks queued on the main looper, which Robolectric holds until it is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() moves the activity through create, start and resume, so the gate's dialog or steps
     * have already begun when it returns.
     */
    private fun start(): GateActivity = Robolectric.buildActivity(GateActivity::class.java).setup().get()

    /**
     * button is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, and the latest dialog is
     * assumed to be an AlertDialog.
     */
    private fun answerAgreement(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    @Test
    fun agreeingStartsServicesAndTheChannelStepAndIsRemembered() {
        val gate = start()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Before any answer, only the pre-check hook has run.
        assertEquals(listOf("pre"), gate.steps)
        assertFalse(ChannelConfig.isPrivacyAgreed())

        answerAgreement(DialogInterface.BUTTON_POSITIVE)
        assertTrue(ChannelConfig.isPrivacyAgreed())
        assertEquals(listOf("pre", "after", "channel"), gate.steps)
        assertTrue("activation without a channel is a nature channel", ChannelConfig.isNatureChannel())
        assertNotNull("SDK configured", e.config)
        assertNotNull("analytics started", SensorsDataAPI.sharedInstance().options)
        // Analytics init finishes on another thread, so the test polls every 5 ms, and check
        // throws once 5 seconds pass.
        val end = System.currentTimeMillis() + 5_000
        while (!UMConfigure.isInit) { check(System.currentTimeMillis() < end); Thread.sleep(5) }

        // Clears the recorded dialog, so null below means the second start showed none.
        ShadowDialog.reset()
        val next = start()
        assertNull("agreed once, no dialog again", ShadowDialog.getLatestDialog())
        assertEquals(listOf("pre", "after", "channel"), next.steps)
    }

    @Test
    fun disagreeingHandsOverToThePage() {
        val gate = start()
        // Declining runs only the disagree hook after pre. Neither after nor channel runs, and the
        // agreement stays unset.
        answerAgreement(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf("pre", "disagree"), gate.steps)
        assertFalse(ChannelConfig.isPrivacyAgreed())
    }

    @Test
    fun splashPermissionIsAskedOnceAndEitherAnswerGoesOn() {
        // Agreement is set beforehand, so start skips the dialog.
        ChannelConfig.setPrivacyAgreed(true)
        val gate = start()
        gate.requestSplashPermission()
        assertEquals("permission:true", gate.steps.last())
        assertFalse("asked once only", FirstTimeChecker.isFirstTime(""))
        gate.steps.clear()
        // A second request still reports granted, once, with no other step.
        gate.requestSplashPermission()
        assertEquals(listOf("permission:true"), gate.steps)

        // The helper's own request: a denial and a grant each reach the callback.
        val answers = mutableListOf<String>()
        val callback = object : PermissionHelper.Callback {
            override fun onGranted() { answers += "granted" }
            override fun onDenied() { answers += "denied" }
        }
        val camera = listOf(android.Manifest.permission.CAMERA)
        PermissionHelper.Factory.permissions(camera).callback(callback).request(gate)
        // The helper asks through a fragment added under RequestFragment.TAG, and the test answers
        // it directly.
        val request = gate.supportFragmentManager.findFragmentByTag(PermissionHelper.RequestFragment.TAG)!!
        @Suppress("DEPRECATION")
        request.onRequestPermissionsResult(0x51, camera.toTypedArray(), intArrayOf(-1))
        // Once the permission is granted, the next request reports granted, giving denied then
        // granted.
        shadowOf(gate.application).grantPermissions(android.Manifest.permission.CAMERA)
        PermissionHelper.Factory.permissions(camera).callback(callback).request(gate)
        assertEquals(listOf("denied", "granted"), answers)
    }

    @Test
    fun permissionCooldownExpiresAfterADay() {
        PermissionCooldown.writeLastTime("scene")
        assertFalse(PermissionCooldown.isCooldownExpired("scene"))
        // Moves the stored time for the same key back 25 hours (90,000,000 ms), past a day, so the
        // cooldown reads as expired; just after writeLastTime it was not.
        PrefsStore.putLong("scene", System.currentTimeMillis() - 25 * 3600_000L)
        assertTrue(PermissionCooldown.isCooldownExpired("scene"))
    }

    @Test
    fun builderSetsWhatTheAppReads() {
        // Each with-call returns something offering the next one, so a single chain sets every
        // value read back below.
        ChannelConfig.builder.withServerUrl("server").withChannelCode("code").withChannelName("name")
            .withAppId("app").withAppKey("key").withClientVersion("1.2").withGameId("game")
            .withBuildType("release").withChannelId("cid").withOsVersion("15").withAppVersion("3.4")
            .withRegionCode("CN").withDeviceBrand("brand").withLanguageCode("zh").withSdkTag("tag")
            .withPageSize(20).withIconRes(7).withLoadState(2).withHostName("host")
            .withMainActivity(String::class.java).withSplashActivity(Int::class.java).withCustom("custom")
        with(ChannelConfig) {
            assertEquals(listOf("server", "code", "name", "app", "key", "1.2", "game", "release", "cid", "15", "3.4",
                "CN", "brand", "zh", "tag", "host"),
                listOf(serverUrl, channelCode, channelName, appId, appKey, clientVersion, gameId, buildType, channelId,
                    osVersion, appVersion, regionCode, deviceBrand, languageCode, sdkTag, hostName))
            assertEquals(listOf(20, 7, 2), listOf(pageSize, iconRes, loadState))
            assertEquals(String::class.java, mainActivity)
            assertEquals(Int::class.java, splashActivity)
            // Both getChannel and getStatChannel give the channel code, not the channel id or
            // name.
            assertEquals("code", getChannel())
            assertEquals("code", getStatChannel())
        }
    }
}
