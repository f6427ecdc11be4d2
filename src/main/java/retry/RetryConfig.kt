package retry

/**
 * How the initial config request is retried: whether it is, how many attempts, the wait between
 * them (seconds), the most events kept meanwhile, and whether the cached config is used.
 */
class RetryConfig(
    val enabled: Boolean,
    val attempts: Int,
    val delaySeconds: Long,
    val maxEvents: Int,
    val useCached: Boolean,
)
