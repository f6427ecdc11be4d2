package postbid

/**
 * One network's post-bid unit for one ad format: whether it takes part in the post-bid auction
 * and the unit it loads.
 */
data class PostBidConfig(
    val enabled: Boolean = false,
    val adUnitId: String = ""
) {
    val isEnabled: Boolean
        get() = enabled
}
