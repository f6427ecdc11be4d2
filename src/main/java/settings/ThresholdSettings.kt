package settings

/**
 * Load, show, session and failure limits for the listed networks within a period.
 */
data class ThresholdSettings(
    val enabled: Boolean,
    val networks: Set<String>,
    val loadLimit: Int,
    val showLimit: Int,
    val sessionLimit: Int,
    val periodSeconds: Int,
    val failLimit: Int,
    val resetOnSession: Boolean
) {
    companion object {
        /** Used when the configuration has no thresholds: off, with the same limits as a partial one. */
        @JvmField
        val DEFAULT = ThresholdSettings(false, emptySet(), 10, 10, 10, 120, 10, true)
    }
}
