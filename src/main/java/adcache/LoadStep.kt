package adcache

/**
 * One step of a format's load cycle: from which attempt it applies, and how long a load may take
 * (ms).
 */
data class LoadStep(
    val start: Int,
    val timeoutMillis: Long
)
