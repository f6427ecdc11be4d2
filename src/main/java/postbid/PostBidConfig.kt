package postbid

/**
 * One network's post-bid unit for one ad format: whether it takes part in the post-bid auction
 * and the unit it loads.
 */
data class PostBidConfig(
    val enabled: Boolean = false,
    val adUnitId: String = "",
    // Z4/AdMobInterstitialLoader: whether the request carries the floor for the network (rusd);
    // no config section sets it.
    val isRusdEnabled: Boolean = false
) {
    val isEnabled: Boolean
        get() = enabled
}
