package app.anr

/**
 * An ANR that was detected: when, and the main thread's stack at that time.
 */
data class AnrEvent(val timestamp: Long, val mainThreadStack: String)
