/*
 * Stand-in for the ad SDK's services (com.polestar.core): the user service, with no account
 * bound to Alipay.
 */
package com.polestar.core.base.services

interface IUserService {
    fun hasBindAliInfo(): Boolean
}

object lichun {
    private val userService = object : IUserService {
        override fun hasBindAliInfo() = false
    }

    /** The SDK's implementation of [service]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> lichun(service: Class<T>): T = when (service) {
        IUserService::class.java -> userService as T
        else -> throw IllegalArgumentException("no service $service")
    }
}
