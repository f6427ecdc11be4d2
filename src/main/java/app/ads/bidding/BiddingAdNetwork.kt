package app.ads.bidding

import adtype.AdSlotConfig
import adconfig.BidPrice
import adtype.AdType
import com.lorrafen.ads.AdNetwork
import postbid.ObservableUtils
import pricing.PriceData
import java.util.NavigableMap
import java.util.TreeMap

/**
 * Base class for InMobi bidding ad networks.
 */
public abstract class BiddingAdNetwork(
    config: AdSlotConfig,
) : ObservableUtils() {

    private val network: AdNetwork = AdNetwork.INMOBI
    private val config: AdSlotConfig = config

    /**
     * Returns raw entries for given [adType] with numeric keys and numeric string values.
     * Returning `null` is accepted; values that are not numbers are skipped.
     */
    public abstract fun getRawPrices(adType: AdType?): NavigableMap<Double, String>?

    override fun getNetwork(): AdNetwork = network

    override fun getConfig(): AdSlotConfig = config

    fun getPriceData(adType: AdType?): PriceData {
        val raw = getRawPrices(adType)
        // Values that don't parse as a Long are dropped, decimals included: {0.5 -> "120", 1.0 ->
        // "1.5"} gives {BidPrice(0.5) -> 120}. A null raw map gives an empty TreeMap, never null.
        val parsed: TreeMap<BidPrice, Long> =
            raw?.entries?.mapNotNull { (size, value) ->
                value.toLongOrNull()?.let { price ->
                    BidPrice(size.toDouble()) to price
                }
            }?.toMap(TreeMap()) ?: TreeMap()
        // Computed from the parsed map, so it sees only entries that survived parsing, never the
        // raw strings.
        val defaultPrice = getDefaultPrice(adType, parsed)
        val sourcePrice = adType?.getDetails()?.getSource()?.getInfo()
        val initData = ObservableUtils.getSourceInfo(adType, sourcePrice, config)
        return PriceData(initData, parsed, defaultPrice)
    }
}
