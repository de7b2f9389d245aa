/*
 * Replacement for the Sensors analytics SDK (com.sensorsdata.analytics.android.sdk): keeps what
 * is tracked in memory, each event with the super and dynamic properties merged in, and sends
 * nothing.
 */
package com.sensorsdata.analytics.android.sdk

import android.content.Context
import org.json.JSONObject

class SAConfigOptions(val serverUrl: String) {
    var heatMapEnabled = false
        private set
    var logEnabled = false
        private set

    fun enableHeatMap(enabled: Boolean) = apply { heatMapEnabled = enabled }

    fun enableLog(enabled: Boolean) = apply { logEnabled = enabled }
}

fun interface SensorsDataDynamicSuperProperties {
    fun getDynamicSuperProperties(): JSONObject?
}

class SensorsDataAPI private constructor(val options: SAConfigOptions?) {

    class Event(val name: String, val properties: JSONObject)

    val trackedEvents = mutableListOf<Event>()
    val profile = JSONObject()
    var distinctId: String? = null
        private set
    var autoTrackEnabled = false
        private set
    private val superProperties = JSONObject()
    private var dynamicProperties: SensorsDataDynamicSuperProperties? = null

    companion object {
        /**
         * Before startWithConfigOptions this instance, with null options, still records events,
         * whereas the Sensors SDK then hands out an empty instance that records nothing.
         */
        private var instance = SensorsDataAPI(null)

        @JvmStatic
        fun startWithConfigOptions(context: Context, options: SAConfigOptions) {
            instance = SensorsDataAPI(options)
        }

        @JvmStatic
        fun sharedInstance(): SensorsDataAPI = instance
    }

    fun identify(distinctId: String) {
        this.distinctId = distinctId
    }

    fun track(eventName: String) = track(eventName, null)

    fun track(eventName: String, properties: JSONObject?) {
        val merged = JSONObject()
        listOfNotNull(superProperties, dynamicProperties?.getDynamicSuperProperties(), properties)
            .forEach { source -> source.keys().forEach { merged.put(it, source.get(it)) } }
        trackedEvents += Event(eventName, merged)
    }

    /**
     * Records an event on every call, whereas the Sensors SDK tracks installation only once per
     * install.
     */
    fun trackInstallation(eventName: String) = track(eventName, null)

    fun registerSuperProperties(properties: JSONObject) {
        properties.keys().forEach { superProperties.put(it, properties.get(it)) }
    }

    fun registerDynamicSuperProperties(properties: SensorsDataDynamicSuperProperties) {
        dynamicProperties = properties
    }

    fun enableAutoTrack() {
        autoTrackEnabled = true
    }

    fun profileSet(properties: JSONObject?) {
        properties?.keys()?.forEach { profile.put(it, properties.get(it)) }
    }

    fun profileSetOnce(properties: JSONObject?) {
        properties?.keys()?.forEach { if (!profile.has(it)) profile.put(it, properties.get(it)) }
    }
}
