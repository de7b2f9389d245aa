/*
 * Stand-in for the ad SDK's Alipay sign-in (com.polestar.core): Alipay is not installed here.
 */
package com.polestar.core.base.beans.ali

class AliLoginResult(val aliUserId: String)

interface IAliCallback {
    fun onLoginSuccessful(aliLoginResult: AliLoginResult?)
    fun onLoginFailure(msg: String?)
}
