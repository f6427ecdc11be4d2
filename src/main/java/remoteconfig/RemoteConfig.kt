package remoteconfig

/**
 * The ads part of the remote config as it is read from JSON. Every value may be missing (null);
 * MediationConfigMapper then uses its default, so an empty config still gives a full AdsConfigImpl.
 */
data class RemoteConfig(
    val enabled: Boolean? = null,
    val banner: Format? = null,
    val interstitial: Format? = null,
    val rewarded: Format? = null,
    val networks: Networks? = null,
    val analytics: Analytics? = null,
    val testing: Testing? = null
) {
    /**
     * One ad format's section: its mediator and auction, the load steps, where it may show, the
     * waits between failed loads (seconds) and its limits.
     */
    data class Format(
        val enabled: Boolean? = null,
        val mediator: Mediator? = null,
        val auction: Auction? = null,
        val steps: List<Step>? = null,
        /**
         * Named waits of the mediator's load cycle, in seconds.
         */
        val timing: Map<String, Long>? = null,
        val placements: List<String>? = null,
        val retryDelays: List<Int>? = null,
        val preloadEnabled: Boolean? = null,
        val limit: Int? = null,
        val refreshEnabled: Boolean? = null,
        val timeoutSec: Long? = null,
        val positioning: Positioning? = null,
        val cache: Settings? = null,
        /**
         * Whether the format's ads may show while the device has no network.
         */
        val allowWithoutNetwork: Boolean? = null
    )

    data class Mediator(
        val network: String? = null,
        val delayMs: Long? = null,
        val switchEnabled: Boolean? = null,
        /**
         * Networks the mediator may switch to, by name, with the order in which they are tried.
         */
        val switchNetworks: Map<String, Int>? = null
    )

    data class Auction(
        val enabled: Boolean? = null,
        val timeoutSec: Long? = null,
        val minPrice: Double? = null,
        val maxPrice: Double? = null,
        val networks: List<String>? = null,
        val intervalSec: Int? = null,
        val restartEnabled: Boolean? = null,
        val ratio: Double? = null
    )

    /**
     * One step of the load cycle: from which attempt ([start]) it applies and how long a load
     * may take.
     */
    data class Step(
        val start: Int? = null,
        val timeoutSec: Long? = null
    )

    data class Positioning(
        val enabled: Boolean? = null,
        val position: Int? = null,
        val size: Int? = null
    )

    /**
     * The ad cache: how long a loaded ad is kept (seconds), per network where it differs, the
     * wait before a failed load is retried and how many ads are kept.
     */
    data class Settings(
        val duration: Long? = null,
        val networkDurations: Map<String, Long>? = null,
        val retryDelay: Long? = null,
        val capacity: Int? = null
    )

    data class Networks(
        val max: Max? = null,
        val adMob: AdMob? = null,
        val mediator: Network? = null,
        val bidding: Network? = null,
        val interstitial: Network? = null,
        val rewarded: Network? = null,
        val nativeAd: Network? = null,
        val privacy: Network? = null,
        val renderer: Network? = null,
        val adapter: Network? = null
    )

    data class Max(
        val settings: MaxSettings? = null,
        val backgroundSecondChance: Boolean? = null
    )

    data class MaxSettings(
        val bannerAdUnitId: String? = null,
        val loadingAdUnitId: String? = null,
        val touchesLimit: Int? = null,
        val periodSec: Long? = null,
        val loadingPlacements: Map<String, String>? = null,
        val interstitialAdUnitId: String? = null,
        val interstitialHosts: Map<String, String>? = null,
        val rewardedAdUnitId: String? = null,
        val rewardedHosts: Map<String, String>? = null,
        /**
         * The price floors (CPM) that a rewarded load cycle tries, in this order.
         */
        val rewardedPriceFloors: List<Double>? = null,
        val applovinParameters: Map<String, String>? = null,
        val backgroundEvents: List<String>? = null,
        val backgroundPlacements: List<String>? = null,
        val loadEvents: List<String>? = null,
        val backgroundEnv: Boolean? = null,
        /**
         * Per placement, the MAX placement name that banner and rewarded loads are given.
         */
        val bannerPlacements: Map<String, String>? = null,
        val rewardedPlacements: Map<String, String>? = null
    )

    data class AdMob(
        val banner: AdUnit? = null,
        val interstitial: AdUnit? = null,
        val rewarded: AdUnit? = null,
        val nativeAd: NativeAd? = null
    )

    data class NativeAd(
        val adUnits: Map<String, String>? = null,
        val template: String? = null,
        val active: Boolean? = null,
        val enabled: Boolean? = null
    )

    /**
     * A network that bids after the mediator: its key ([token], [domain] or [networkName],
     * whichever it uses), the mediator SDK entry and its unit per format.
     */
    data class Network(
        val token: String? = null,
        val domain: String? = null,
        val networkName: String? = null,
        val sdk: Sdk? = null,
        val banner: AdUnit? = null,
        val interstitial: AdUnit? = null,
        val rewarded: AdUnit? = null
    )

    data class Sdk(
        val enabled: Boolean? = null,
        val sdkVersion: String? = null,
        val imaVersion: String? = null,
        val adapterVersion: String? = null,
        val sdkName: String? = null
    )

    data class AdUnit(
        val enabled: Boolean? = null,
        val adUnitId: String? = null,
        val adUnits: Map<String, String>? = null
    )

    data class Analytics(
        val eventsInterval: Int? = null,
        val blacklist: List<String>? = null
    )

    /**
     * testDevice: 1 marks this device a test device, 0 marks it not one, anything else leaves it
     * to the SDKs.
     */
    data class Testing(
        val testDevice: Int? = null
    )
}
