package interstitial

/**
 * One rule that may keep an interstitial from showing.
 */
interface ShowLimit {
    /**
     * Why the rule refuses a show at the placement now, or null when it allows it.
     */
    fun refusal(placement: String): String?
}
