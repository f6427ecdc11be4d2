package domain

/**
 * The stored events as the clean-up sees them.
 */
interface EventStorage {
    /**
     * Removes the events registered before [timestamp] (ms since the epoch) and returns how many
     * were removed.
     */
    fun removeEventsOlderThan(timestamp: Long): Int
}
