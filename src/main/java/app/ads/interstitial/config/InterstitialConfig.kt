package app.ads.interstitial.config

import com.lorrafen.ads.AdNetwork
import postbid.PostBidConfig
import postbid.PostBidFormatConfig
import app.ads.BiddingConfig
import gamelimits.GameDataConfig
import promoconfig.CrossPromoConfig
import promoconfig.CrossPromoConfigImpl

/**
 * The interstitial part of the ads config: where interstitials may show, the mediator's units,
 * and the limits between two shows.
 */
data class InterstitialConfig(
    val enabled: Boolean = true,
    /**
     * The placements that may show an interstitial; any other is refused.
     */
    val placements: Set<String> = emptySet(),
    /**
     * The mediator's (AppLovin MAX) main unit; empty means no mediator load.
     */
    val adUnitId: String = "",
    val bidding: BiddingConfig = BiddingConfig(isEnabled = false, waitBidding = false, adUnitId = ""),
    /**
     * Waits in milliseconds before each retry of a failed load; the last one repeats.
     */
    val retryTimeouts: List<Long> = listOf(5_000L, 10_000L, 30_000L),
    /**
     * Shortest time in milliseconds from one show to the next.
     */
    val delayMillis: Long = 30_000L,
    /**
     * Most shows until the frequency counter is reset; 0 leaves shows uncounted.
     */
    val frequencyCap: Int = 0,
    /**
     * The first session (by id) that may show an interstitial.
     */
    val sessionThreshold: Int = 0,
    /**
     * The first level attempt that may show an interstitial.
     */
    val levelThreshold: Int = 0,
    /**
     * Whether a cross promo may show while a load (the post-bid auction) is still running.
     */
    val showCrossPromoDuringPostbid: Boolean = false,
    val closeButtonConfig: CloseButtonConfig = CloseButtonConfig(),
    /**
     * The post-bid auction that runs after the mediator's load, and each network's unit in it; a
     * network missing here does not bid.
     */
    val postBidConfig: PostBidFormatConfig = PostBidFormatConfig(),
    val networksConfig: Map<AdNetwork, PostBidConfig> = emptyMap(),
    /**
     * When the cross promo may stand in for an interstitial.
     */
    val promoConfig: CrossPromoConfig = CrossPromoConfigImpl(),
    /**
     * The limits by what the game reports (its screen, the player's last action).
     */
    val gameDataConfig: GameDataConfig = GameDataConfig()
) {
    /**
     * How long a shown ad may stay open before the close-button watcher counts it as stuck.
     */
    data class CloseButtonConfig(
        val enabled: Boolean = true,
        val timeoutMillis: Long = 60_000L
    )
}
