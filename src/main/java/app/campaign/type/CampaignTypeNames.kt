package app.campaign.type

/**
 * The names of the campaign types as the analytics events give them: the placement that shows
 * the campaign.
 */
object CampaignTypeNames {
    fun of(type: Int): String = when (type) {
        0 -> "main"
        1 -> "interstitial"
        2 -> "rewarded"
        else -> "unknown"
    }
}
