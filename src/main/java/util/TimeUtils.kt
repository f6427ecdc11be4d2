package util

/**
 * Hash steps of the value classes that keep a timestamp.
 */
object TimeUtils {

    /**
     * One step of a data class's hash: [value]'s hash added to [hash], times [multiplier].
     */
    @JvmStatic
    fun combineHash(value: Long, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
