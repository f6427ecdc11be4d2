package postbid

/**
 * One format's post-bid auction, which runs after the mediator's load: whether it runs, and the
 * settings that the format's PostBidManager runs it with.
 */
data class PostBidFormatConfig(
    val enabled: Boolean = false,
    val settings: Settings = Settings()
) {
    /**
     * How long the auction may take (ms) and by what factor a bid must beat the mediator's price.
     */
    data class Settings(
        val timeoutMillis: Long = 10_000L,
        val priceFloorMultiplier: Double = 1.0
    )
}
