/*
 * Stand-in for the ad SDK's request of an ad position (com.polestar.core).
 */
package com.polestar.core.base.common.ad

class SceneAdRequest(val positionId: String)
