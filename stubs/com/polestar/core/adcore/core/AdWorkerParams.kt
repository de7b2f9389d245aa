/*
 * Stand-in for the ad SDK's display parameters (com.polestar.core): where a banner goes.
 */
package com.polestar.core.adcore.core

import android.view.ViewGroup

class AdWorkerParams {
    var bannerContainer: ViewGroup? = null
}
