package L4

/**
 * The mediator's load settings: how long one load may take before it is finished as failed.
 */
data class MediatorConfig(
    val loadTimeoutMillis: Long = 60_000L
)
