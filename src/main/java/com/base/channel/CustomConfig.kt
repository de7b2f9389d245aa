package com.base.channel

/**
 * A free-form value the app hands to the channel configuration.
 */
object CustomConfig {

    private var value: String = ""

    @JvmStatic
    fun setValue(value: String) {
        this.value = value
    }
}
