// Stand-in for Ktor 2's ByteReadPacket (io.ktor.utils.io.core), whose head bookkeeping the library
// keeps internal: a chain of chunks read from the head, with the head's unread range and the
// count of bytes in the chunks after it.
package packets

import chunks.Chunk

class PacketData(head: Chunk?) {

    var head: Chunk? = null
        private set
    var headPosition = 0
    var headEnd = 0
    var tailRemaining = 0L

    init {
        moveHead(head)
    }

    /** Makes chunk the head, and counts again what is unread in it and after it. */
    fun moveHead(chunk: Chunk?) {
        head = chunk
        headPosition = chunk?.readPosition ?: 0
        headEnd = chunk?.writePosition ?: 0
        var tail = 0L
        var next = chunk?.next
        while (next != null) {
            tail += next.writePosition - next.readPosition
            next = next.next
        }
        tailRemaining = tail
    }
}
