package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import chunks.Chunk
import io.ktor.utils.io.bits.Memory
import java.nio.ByteBuffer

/**
 * Merged static helpers; each member hands on to Ktor or to the packet stand-ins.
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
}
