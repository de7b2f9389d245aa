package com.base.channel

/**
 * The statistics class the ad SDK is given by name (ChannelConfig's ad configuration); the SDK
 * creates it itself. The project reports nothing through it.
 */
class ThirdPartyStatistics
