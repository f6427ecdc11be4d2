package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import chunks.Chunk
import io.ktor.utils.io.bits.Memory
import java.nio.ByteBuffer

/**
 * Merged static helpers; each member hands on to Ktor, to the packet stand-ins or to Kotlin's lazy.
 */
object v0_2 {

    /** Reads count bytes of the chunk into bytes at offset, and moves its read position on. */
    @JvmStatic
    fun B(chunk: Chunk, bytes: ByteArray, offset: Int, count: Int) {
        System.arraycopy(chunk.bytes, chunk.readPosition, bytes, offset, count)
        chunk.readPosition += count
    }

    /** The length bytes of memory from offset, as a buffer that writes into it. */
    @JvmStatic
    fun G(memory: Memory, offset: Int, length: Int): ByteBuffer = memory.slice(offset, length).buffer

    /** Kotlin's lazy: the initializer runs once, on the first read. */
    @JvmStatic
    fun <T> x(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** Sets the URL's path: its segments between the slashes; none for an empty path. */
    @JvmStatic
    fun F(builder: Ge.B, path: String) {
        builder.h = when {
            path.isBlank() -> emptyList()
            path == "/" -> listOf("")
            else -> path.split('/')
        }
    }

    /** Writes the text to the file (UTF-8), making its directory first. */
    @JvmStatic
    fun L(file: java.io.File, text: String) {
        file.parentFile?.mkdirs()
        file.writeText(text)
    }
}
