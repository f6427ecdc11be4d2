package prefs

/**
 * The counts kept per campaign.
 */
interface CampaignPrefs {
    fun errorCount(campaignId: String): Int
}
