package campaign.filter

import campaigns.Campaign

/**
 * One rule that a campaign must pass to be shown.
 */
internal interface CampaignMatcher {
    fun matches(campaign: Campaign): Boolean
}
