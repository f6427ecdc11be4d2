// Stand-in for Ktor 2's packet reading helpers (io.ktor.utils.io.core.internal), which the library
// keeps internal: hand out a packet's chunks one by one while the caller reads them.
package chunks

import packets.PacketData

object PacketHelper {

    @JvmField
    val EMPTY_BYTES = ByteArray(0)

    /** The first chunk with at least minSize unread bytes, made the head, or null at the end. */
    @JvmStatic
    fun prepareReadFirstHead(packet: PacketData, minSize: Int): Chunk? {
        var chunk = packet.head
        while (chunk != null && chunk.writePosition - chunk.readPosition < minSize) {
            chunk = chunk.next
        }
        packet.moveHead(chunk)
        return chunk
    }

    /** Moves on past current, which the caller has read, to the next chunk with unread bytes. */
    @JvmStatic
    fun prepareReadNextHead(packet: PacketData, current: Chunk): Chunk? {
        packet.moveHead(current.next)
        return prepareReadFirstHead(packet, 1)
    }

    /** Ends reading from chunk: it stays the head while it has unread bytes. */
    @JvmStatic
    fun completeReadHead(packet: PacketData, chunk: Chunk) {
        packet.moveHead(if (chunk.readPosition < chunk.writePosition) chunk else chunk.next)
    }
}
