package bitset

/**
 * A consent bit set that can be copied and read back from its string form.
 */
class EasyBitSet(maxId: Int) : EasyBitSetBase(maxId) {

    fun copy(): EasyBitSet = EasyBitSet(maxId).also { it.bits.or(bits) }

    companion object {
        /** Reads the form that [toBitString] writes. */
        @JvmStatic
        fun fromBitString(value: String): EasyBitSet = EasyBitSet(value.length).also { set ->
            value.forEachIndexed { index, c -> if (c == '1') set[index + 1] = true }
        }
    }
}
