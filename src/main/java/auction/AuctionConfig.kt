package auction

/**
 * One format's auction beside the mediator: whether it runs, how long it may take (ms), the price
 * range it accepts, its networks, and whether and how often it restarts while an ad is shown.
 */
data class AuctionConfig(
    val isEnabled: Boolean = false,
    val timeoutMillis: Long = 10_000L,
    val minPrice: Double = 0.0,
    val maxPrice: Double = 0.0,
    val networks: Set<String> = emptySet(),
    val restartEnabled: Boolean = false,
    val intervalEnabled: Boolean = false,
    val intervalMillis: Long = 0L,
    /**
     * The share of the shown ad's price that a restarted auction must beat, from 0 to 1.
     */
    val ratio: Double = 0.0
)
