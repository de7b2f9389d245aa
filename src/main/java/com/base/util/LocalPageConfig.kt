package com.base.util

/**
 * Whether the game page must always be loaded from the server rather than from the copy bundled
 * with the app. The bundled copy is used when it matches the served one.
 */
object LocalPageConfig {
    var localPageDisabled = false

    @JvmStatic
    fun isLocalPageDisabled() = localPageDisabled
}
