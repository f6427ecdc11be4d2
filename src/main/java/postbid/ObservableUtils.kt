package postbid

import adconfig.BidPrice
import adtype.AdSlotConfig
import adtype.AdType
import com.lorrafen.ads.AdNetwork
import java.util.TreeMap

/**
 * A bidding ad network: its network and format, and how its prices are read.
 */
abstract class ObservableUtils {

    abstract fun getNetwork(): AdNetwork

    abstract fun getConfig(): AdSlotConfig

    /**
     * The price that holds when no bid price fits: the one of the lowest bid price, none when
     * there are no prices.
     */
    open fun getDefaultPrice(adType: AdType?, prices: TreeMap<BidPrice, Long>): Long? =
        prices.firstEntry()?.value

    /**
     * What the ad's source tells for the format: its price, none without an ad.
     */
    data class SourceInfo(val config: AdSlotConfig, val sourcePrice: Double?)

    companion object {
        @JvmStatic
        fun getSourceInfo(adType: AdType?, sourcePrice: Double?, config: AdSlotConfig): SourceInfo? =
            if (adType == null) null else SourceInfo(config, sourcePrice)
    }
}
