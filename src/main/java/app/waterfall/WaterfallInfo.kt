/*
 * Bundles one ad request's parameters and slot config with the network attempts made for it.
 */
package app.waterfall

import app.ads.request.AdRequestParams
import adtype.AdSlotConfig

data class WaterfallInfo(
    val impressionId: AdRequestParams,
    /** 广告类型 */
    val adType: AdSlotConfig,
    /** 本次广告请求的网络尝试记录 */
    val networkAttempts: List<WaterfallNetworkAttempt>
)
