/*
 * Stand-in for the ad SDK's privacy-agreement listener (com.polestar.core): lichun reports the
 * dialog's steps (0 shown, 1 agreed, 2 disagreed); yushui follows an agreement.
 */
package com.polestar.core.privacyAgreement

interface jingzhe {
    fun lichun(type: Int)
    fun yushui()
}
