package com.common.game.ad

/** Receives an ad's result, as JSON for the page. */
fun interface AdResultCallback {
    fun call(result: String)
}
