/*
 * Groups the main, rewarded and interstitial placement configs with a cache config into one value,
 * whose equality, hash code and text form are all built from those four fields in order.
 */
package promo.config

import app.cache.config.CacheConfig

internal class CrossPromoConfig(
    val mainConfig: PlacementConfig,
    val rewardedConfig: PlacementConfig,
    val interstitialConfig: PlacementConfig,
    val cacheConfig: CacheConfig,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrossPromoConfig) return false

        // Each comparison uses the field's own equals, so whether two placement configs match
        // depends on their concrete classes.
        if (mainConfig != other.mainConfig) return false
        if (rewardedConfig != other.rewardedConfig) return false
        if (interstitialConfig != other.interstitialConfig) return false
        if (cacheConfig != other.cacheConfig) return false

        return true
    }

    override fun hashCode(): Int {
        // The 31-multiplier scheme keeps the hash consistent with equals: configs with equal
        // fields always share a hash code.
        var result = mainConfig.hashCode()
        result = 31 * result + rewardedConfig.hashCode()
        result = 31 * result + interstitialConfig.hashCode()
        result = 31 * result + cacheConfig.hashCode()
        return result
    }

    override fun toString() =
        "CrossPromoConfig(" +
                "mainConfig=$mainConfig, " +
                "rewardedConfig=$rewardedConfig, " +
                "interstitialConfig=$interstitialConfig, " +
                "cacheConfig=$cacheConfig" +
                ")"
}
