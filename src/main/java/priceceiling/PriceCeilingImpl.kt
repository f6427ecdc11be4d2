package priceceiling

import adsettings.AdsSettingsImpl
import adtype.AdSlotConfig
import app.ads.config.AdsConfig
import settings.AdsSettings

/**
 * Keeps each format's ceiling in the ads settings: the next floor that the format's post-bid
 * auction stored, and how many ads of the format were shown under it.
 */
class PriceCeilingImpl(val config: AdsConfig, settings: AdsSettings) : PriceCeiling {
    private val adSettings = (settings as AdsSettingsImpl).adSettings

    /**
     * The stored ceiling of [adType]; a failure while the format's auction has stored none.
     */
    fun getCeiling(adType: AdSlotConfig): Result<Double> {
        val floor = when (adType) {
            AdSlotConfig.BANNER -> adSettings.bannerNextFloor
            AdSlotConfig.INTERSTITIAL -> adSettings.interstitialNextFloor
            AdSlotConfig.REWARDED -> adSettings.rewardedNextFloor
        }.readDouble()
        return if (floor != null) Result.success(floor) else Result.failure(NoSuchElementException("no price ceiling for $adType"))
    }

    /**
     * Counts a shown ad of [adType].
     */
    fun onShown(adType: AdSlotConfig) {
        when (adType) {
            AdSlotConfig.BANNER -> adSettings.bannerShowCounter += 1
            AdSlotConfig.INTERSTITIAL -> adSettings.interstitialShowCounter += 1
            AdSlotConfig.REWARDED -> adSettings.rewardedShowCounter += 1
        }
    }
}
