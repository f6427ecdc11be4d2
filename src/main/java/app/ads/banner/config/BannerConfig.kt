package app.ads.banner.config

import auction.AuctionConfig
import bannerconfig.BannerPositionConfig
import com.lorrafen.ads.AdNetwork
import mediator.MediatorConfig
import mediatorconfig.MediatorConfigs
import postbid.PostBidConfig
import postbid.PostBidFormatConfig

/**
 * The banner part of the ads config: where banners may show, the mediator and auction that load
 * them, the load steps, the waits between failed loads, the post-bid auction with the networks
 * that bid in it, and where the banner sits.
 */
data class BannerConfig(
    val enabled: Boolean = false,
    val placements: Set<String> = emptySet(),
    val preloadEnabled: Boolean = false,
    /**
     * Waits in milliseconds before each retry of a failed load; the last one repeats.
     */
    val retryTimeouts: List<Long> = listOf(5_000L, 10_000L, 30_000L),
    /**
     * The load steps, the first starting at attempt 0, each with its load timeout.
     */
    val steps: List<Any> = emptyList(),
    val mediatorConfig: MediatorConfig = MediatorConfig(),
    val auctionConfig: AuctionConfig = AuctionConfig(),
    val limit: Int = 200,
    val refreshEnabled: Boolean = true,
    val timeoutMillis: Long = 10_000L,
    val timing: MediatorConfigs.TimingConfig = MediatorConfigs.TimingConfig(),
    val positionConfig: BannerPositionConfig = BannerPositionConfig(),
    val postBidConfig: PostBidFormatConfig = PostBidFormatConfig(),
    /**
     * Each network's banner post-bid unit; a network missing here does not bid.
     */
    val networksConfig: Map<AdNetwork, PostBidConfig> = emptyMap(),
    val precachePostBid: PrecachePostBid = PrecachePostBid()
) {
    /**
     * The post-bid auction's settings, as the precache post-bid reads them.
     */
    val postBid: PostBidFormatConfig.Settings
        get() = postBidConfig.settings

    /**
     * Whether a precache post-bid that loaded nothing is tried again, and after how long (ms).
     */
    data class PrecachePostBid(
        val isScheduleEnabled: Boolean = false,
        val scheduleDelay: Long = 30_000L
    )
}
