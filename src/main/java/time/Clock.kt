package time

/**
 * The wall clock, in ms since the epoch.
 */
class Clock {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
