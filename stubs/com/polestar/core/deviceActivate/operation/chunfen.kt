/*
 * Stand-in for the ad SDK's account-state listener (com.polestar.core): yushui tells whether the
 * account was closed and the app is unusable.
 */
package com.polestar.core.deviceActivate.operation

interface chunfen {
    fun lichun()
    fun yushui(isAppUnusable: Boolean)
}
