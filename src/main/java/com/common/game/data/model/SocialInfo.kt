package com.common.game.data.model

/** A signed-in social account, as the platform reports it. */
data class SocialInfo(
    val openid: String,
    val unionid: String,
    val name: String,
    val iconurl: String,
    val gender: String,
    val province: String,
    val city: String,
    val uid: String
)
