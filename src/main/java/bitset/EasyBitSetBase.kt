package bitset

import java.util.BitSet

/**
 * Consent bits for ids 1 to [maxId] (purposes or vendors); bit 0 is never used.
 */
abstract class EasyBitSetBase(val maxId: Int) {

    protected val bits = BitSet(maxId + 1)

    operator fun get(id: Int): Boolean = bits.get(id)

    operator fun set(id: Int, value: Boolean) {
        bits.set(id, value)
    }

    /** The ids whose bit is set, in order. */
    fun ids(): List<Int> = (1..maxId).filter { bits.get(it) }

    /** One character per id from 1 to [maxId], "1" for a set bit: the IABTCF_ string form. */
    fun toBitString(): String = buildString { for (id in 1..maxId) append(if (bits.get(id)) '1' else '0') }

    override fun equals(other: Any?): Boolean =
        other is EasyBitSetBase && other.maxId == maxId && other.bits == bits

    override fun hashCode(): Int = 31 * maxId + bits.hashCode()

    override fun toString(): String = toBitString()
}
