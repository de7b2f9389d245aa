/*
 * Compresses a byte array in one pass with java.util.zip.Deflater, collecting the output 1 KB at a
 * time until the stream is finished.
 */
package com.common.game.utils

import java.io.ByteArrayOutputStream
import java.util.zip.Deflater

object CompressUtils {
    /** [data] compressed with zlib at [level] (0-9). */
    @JvmStatic
    fun compress(data: ByteArray, level: Int): ByteArray {
        val deflater = Deflater(level)
        deflater.setInput(data)
        deflater.finish()
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer))
        }
        // end releases the deflater's native memory.
        deflater.end()
        return out.toByteArray()
    }
}
