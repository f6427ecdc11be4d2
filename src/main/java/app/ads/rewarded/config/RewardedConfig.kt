package app.ads.rewarded.config

import com.lorrafen.ads.AdNetwork
import postbid.PostBidConfig
import postbid.PostBidFormatConfig
import L4.MediatorConfig
import T5.BiddingSettings
import T5.MaxConfig

/**
 * The rewarded part of the ads config: whether rewarded ads load, where they may show, the waits
 * between failed loads, and MAX's bidding unit with the floors that a load cycle walks.
 */
data class RewardedConfig(
    val enabled: Boolean = true,
    val refreshEnabled: Boolean = true,
    /**
     * Waits in milliseconds before each retry of a failed load; the last one repeats.
     */
    val retryTimeouts: List<Long> = listOf(5_000L, 10_000L, 30_000L),
    /**
     * The placements that may show a rewarded ad; any other is refused.
     */
    val placements: Set<String> = emptySet(),
    val preloadEnabled: Boolean = false,
    /**
     * The mediator, auction and timing parts as the config mapper gives them.
     */
    val mediator: Any? = null,
    val auction: Any? = null,
    val limit: Int = 200,
    val timing: Any? = null,
    val bidding: BiddingSettings = BiddingSettings(),
    val maxConfig: MaxConfig = MaxConfig(),
    val mediatorConfig: MediatorConfig = MediatorConfig(),
    /**
     * Whether a rewarded ad may show while the device has no network.
     */
    val allowWithoutNetwork: Boolean = false,
    /**
     * Whether the cross promo may show while a load is still running.
     */
    val showCrossPromoDuringPostbid: Boolean = false,
    /**
     * The post-bid auction that runs after the mediator's load, and each network's unit in it; a
     * network missing here does not bid.
     */
    val postBidConfig: PostBidFormatConfig = PostBidFormatConfig(),
    val networksConfig: Map<AdNetwork, PostBidConfig> = emptyMap()
)
