package maxsdk

import T5.BiddingSettings.PriceFloor
import app.ads.max.MaxConfig
import network.BaseNetworkWrapper

/**
 * The MAX SDK with its config and state, which also hands each paid impression on, with the floor
 * that it was loaded with, to the revenue tracking.
 */
interface MaxWrapperImpl : MaxWrapper, BaseNetworkWrapper<MaxConfig> {
    fun trackRevenue(impressionData: MaxImpressionData, priceFloor: PriceFloor)
}
