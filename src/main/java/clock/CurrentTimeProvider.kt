package clock

/**
 * The time that timers measure with, in milliseconds.
 */
fun interface CurrentTimeProvider {
    fun now(): Long

    companion object {
        @JvmField
        val SYSTEM = CurrentTimeProvider { System.currentTimeMillis() }
    }
}
