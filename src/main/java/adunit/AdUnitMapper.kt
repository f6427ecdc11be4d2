package adunit

import adtype.AdSlotConfig
import configutil.ConfigValues
import postbid.PostBidConfig
import remoteconfig.RemoteConfig
import text.StringChecks

/**
 * Maps the unit that a section with units by format gives one ad format.
 */
object AdUnitMapper {
    /**
     * The unit is the one named under the format's value; it is on when the section's flag allows
     * (default true) and the unit id is present.
     */
    @JvmStatic
    fun map(remote: RemoteConfig?, section: RemoteConfig.NativeAd?, adType: AdSlotConfig): PostBidConfig {
        val adUnitId = section?.adUnits?.get(adType.value) ?: ""
        val enabled = ConfigValues.asBoolean(true, section?.enabled) && StringChecks.isPresent(adUnitId)
        return PostBidConfig(enabled, adUnitId)
    }
}
