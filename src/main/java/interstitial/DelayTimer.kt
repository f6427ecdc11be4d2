package interstitial

import clock.CurrentTimeProvider

/**
 * The delay between two interstitials: the last show's time and how long the next one waits.
 */
class DelayTimer(
    val timeProvider: CurrentTimeProvider,
    @Volatile var delayMillis: Long
) {
    @Volatile
    var lastShowTimestamp: Long = 0L

    /**
     * Milliseconds left until the next show may start; 0 when the delay has passed.
     */
    fun remainingMillis(): Long {
        if (lastShowTimestamp == 0L) {
            return 0L
        }
        return (lastShowTimestamp + delayMillis - timeProvider.now()).coerceAtLeast(0L)
    }

    fun isExpired(): Boolean = remainingMillis() == 0L
}
