package adcache

/**
 * Banner values used where the remote config gives none.
 */
object BannerDefaults {
    /**
     * Waits in seconds before each retry of a failed load; the last one repeats.
     */
    @JvmField
    val retryDelays: List<Int> = listOf(5, 10, 30)
}
