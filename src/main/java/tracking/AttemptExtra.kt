package tracking

/**
 * The event that an attempt is recorded under.
 */
data class AttemptExtra(val eventName: String)
