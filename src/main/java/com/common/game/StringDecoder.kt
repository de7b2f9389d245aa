package com.common.game

/**
 * The project's hidden strings pass through here. Their text is not part of this source, so each
 * stands for itself.
 */
object StringDecoder {
    @JvmStatic
    fun decode(value: String): String = value
}
