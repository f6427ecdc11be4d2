package auctionmapper

import auction.AuctionConfig
import config.AdConfig
import configutil.ConfigValues
import remoteconfig.RemoteConfig
import java.util.concurrent.TimeUnit

/**
 * Maps one ad format's auction section; [kind] is the format: 0 banner, 1 interstitial,
 * 2 rewarded.
 */
class AuctionConfigMapper(val kind: Int) {

    private fun section(remote: RemoteConfig?): RemoteConfig.Auction? = when (kind) {
        0 -> remote?.banner?.auction
        1 -> remote?.interstitial?.auction
        else -> remote?.rewarded?.auction
    }

    /**
     * The auction's networks, by name, with empty names dropped.
     */
    fun getSettings(remote: RemoteConfig?): Set<String> =
        section(remote)?.networks.orEmpty().filter { it.isNotEmpty() }.toSet()

    /**
     * On when the flag says so (off by default) and at least one of its networks is enabled
     * for this format.
     */
    fun isEnabled(remote: RemoteConfig?, adNetworks: Map<String, AdConfig>): Boolean {
        val flag = ConfigValues.asBoolean(false, section(remote)?.enabled)
        return flag && getSettings(remote).any { name -> adNetworks[name]?.isEnabled == true }
    }

    /**
     * In milliseconds; the configured seconds must be at least 1, else 10 seconds.
     */
    fun getTimeout(remote: RemoteConfig?): Long =
        TimeUnit.SECONDS.toMillis(ConfigValues.durationOrDefault(section(remote)?.timeoutSec, TimeUnit.SECONDS, 1L, 10L))

    fun getMinPrice(remote: RemoteConfig?): Double = section(remote)?.minPrice?.takeIf { it >= 0.0 } ?: 0.0

    /**
     * 0 means no upper bound; a bound below the lowest price is dropped.
     */
    fun getMaxPrice(remote: RemoteConfig?): Double =
        section(remote)?.maxPrice?.takeIf { it >= getMinPrice(remote) } ?: 0.0

    fun map(remote: RemoteConfig?, adNetworks: Map<String, AdConfig>): AuctionConfig {
        val section = section(remote)
        val intervalSec = ConfigValues.coerceOrDefault(section?.intervalSec, 0, false, null, 0, 10)
        return AuctionConfig(
            isEnabled(remote, adNetworks),
            getTimeout(remote),
            getMinPrice(remote),
            getMaxPrice(remote),
            getSettings(remote),
            ConfigValues.asBoolean(false, section?.restartEnabled),
            intervalSec > 0,
            TimeUnit.SECONDS.toMillis(intervalSec.toLong()),
            ConfigValues.coerceOrDefault(section?.ratio, 0.0, false, 1.0, 0.0, 10)
        )
    }
}
