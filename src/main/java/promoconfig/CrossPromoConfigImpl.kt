package promoconfig

/**
 * When CrossPromoManager lets a cross promo show: on at all, at which placements, from which
 * session, after how many interstitial impressions, at most [userCap] times for the user, at
 * least [impressionDelay] seconds apart, or instead on every [impressionEveryN]-th impression
 * (with [multipleOnly], only on its multiples). The default shows none.
 */
data class CrossPromoConfigImpl(
    val isEnabled: Boolean = false,
    val placements: Set<String> = emptySet(),
    val sessionCount: Int = 0,
    val impressionCount: Int = 0,
    val userCap: Int = 0,
    val impressionDelay: Long = 0L,
    val impressionEveryN: Int = 0,
    val multipleOnly: Boolean = false
) : CrossPromoConfig
