/*
 * Records one network's outcome in a waterfall: placement, price, success flag and time delta.
 */
package app.waterfall

import app.adtypes.AdPrice

data class WaterfallNetworkAttempt(
    /** 网络名称 */
    val networkName: String,
    val networkPlacement: String,
    /** 广告价格 */
    val price: AdPrice,
    /** 加载是否成功 */
    val isSuccess: Boolean,
    /** 时间差 */
    val delta: Long
)
