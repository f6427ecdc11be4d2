package T5

/**
 * MAX's bidding unit for rewarded ads: whether it is used, its unit and the price floors (CPM)
 * that a load cycle tries one by one, in this order.
 */
data class BiddingSettings(
    val isEnabled: Boolean = false,
    val adUnitId: String = "",
    val priceFloors: List<PriceFloor> = emptyList()
) {
    /**
     * One floor in CPM.
     */
    data class PriceFloor(val value: Double)
}
