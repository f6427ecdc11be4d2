package defaults

/**
 * Controller values used where the configuration gives none.
 */
object ControllerDefaults {

    /** Retry delays in seconds, one per retry, when the configured list is missing or invalid. */
    @JvmField
    val retrySeconds: List<Long> = listOf(2L, 5L, 10L, 30L, 60L)
}
