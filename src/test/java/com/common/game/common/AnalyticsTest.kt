/*
 * Tests SensorsDataTracker by reading the trackedEvents list and profile of SensorsDataAPI's
 * shared instance. That list is not cleared between tests, so each test counts from its size at
 * the start. It also checks that install reports are limited by the time saved in PrefsStore, and
 * that SecureSettingsHook keeps the first value of one watched setting while other settings pass
 * through.
 */
package com.common.game.common

import android.provider.Settings
import com.base.util.PrefsStore
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    /**
     * A getter, so every access reads the live list.
     */
    private val events get() = SensorsDataAPI.sharedInstance().trackedEvents

    /** The properties of the last event (the hidden property names are all the same). */
    private fun last(): JSONObject = events.last().properties

    @Test
    fun eventsReachAnalyticsWithTheirProperties() {
        val before = events.size
        SensorsDataTracker.trackPage("诗词")
        // Each tracker call adds one event, and the last argument of each call lands in the
        // checked property. 99L must stay a Long for assertEquals to match.
        assertEquals("诗词", last().get(""))
        SensorsDataTracker.trackEvent("click", JSONObject().put("button", "ok"))
        assertEquals("click", events.last().name)
        assertEquals("ok", last().get("button"))
        SensorsDataTracker.trackExposure("banner", "image", 1, "page", 7)
        assertEquals(7, last().get(""))
        SensorsDataTracker.trackDialogShow("home", 3)
        assertEquals(3, last().get(""))
        SensorsDataTracker.trackAd(1, "video", "slot", 2)
        assertEquals(2, last().get(""))
        SensorsDataTracker.trackPushOpen("on", "title", 99L)
        assertEquals(99L, last().get(""))
        SensorsDataTracker.trackContentClick("page", "module", "id-5")
        assertEquals("id-5", last().get(""))
        assertEquals(before + 7, events.size)

        // With setOnce true a second write leaves age at 1; with setOnce false the value is
        // overwritten to 3.
        SensorsDataTracker.trackProfile(JSONObject().put("age", 1), setOnce = true)
        SensorsDataTracker.trackProfile(JSONObject().put("age", 2), setOnce = true)
        assertEquals(1, SensorsDataAPI.sharedInstance().profile.get("age"))
        SensorsDataTracker.trackProfile(JSONObject().put("age", 3), setOnce = false)
        assertEquals(3, SensorsDataAPI.sharedInstance().profile.get("age"))
    }

    @Test
    fun installIsReportedOnceADay() {
        val before = events.size
        // Two reports in a row add one event. Moving the saved report time two days back allows
        // another, which carries the flag passed (false).
        SensorsDataTracker.trackInstall(true)
        SensorsDataTracker.trackInstall(true)
        assertEquals(before + 1, events.size)
        PrefsStore.saveInstallReportTime(System.currentTimeMillis() - 2 * 86_400_000L)
        SensorsDataTracker.trackInstall(false)
        assertEquals(before + 2, events.size)
        assertEquals(false, last().get(""))
    }

    @Test
    fun watchedSecureSettingIsReadOnceOthersPassThrough() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        Settings.Secure.putString(resolver, "", "first")
        // For the watched key the first value read is kept, even after the stored value changes.
        assertEquals("first", SecureSettingsHook.getSecureSetting(resolver, ""))
        Settings.Secure.putString(resolver, "", "second")
        assertEquals("first", SecureSettingsHook.getSecureSetting(resolver, ""))

        // Any other key is read again on each call, and an unset key gives null.
        Settings.Secure.putString(resolver, "other", "a")
        assertEquals("a", SecureSettingsHook.getSecureSetting(resolver, "other"))
        Settings.Secure.putString(resolver, "other", "b")
        assertEquals("b", SecureSettingsHook.getSecureSetting(resolver, "other"))
        assertNull("an unset setting", SecureSettingsHook.getSecureSetting(resolver, "unset"))
    }
}
