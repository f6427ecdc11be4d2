// Stand-in for Ktor 2's ChunkBuffer (io.ktor.utils.io.core.internal), whose reading side the
// library keeps internal: one buffer of a packet's chain, unread from readPosition up to
// writePosition.
package chunks

class Chunk(
    val bytes: ByteArray,
    var readPosition: Int = 0,
    var writePosition: Int = bytes.size
) {
    /** The next buffer of the packet, or null for the last. */
    var next: Chunk? = null
}
