package app.campaign.selection

import app.campaign.Campaign
import app.campaign.dto.CampaignDto
import app.campaign.factory.CampaignFactory
import app.dispatch2.DispatchLambda

/**
 * Makes the configured campaigns and keeps those that every filter accepts.
 */
class CampaignSelector(
    val factory: CampaignFactory,
    val filters: List<Filter>,
) {
    /** Campaigns that can't be made are logged and left out. */
    fun select(dtos: List<CampaignDto>): List<Campaign> {
        val create = DispatchLambda(this, 7)
        val accept = DispatchLambda(this, 9)
        return dtos.mapNotNull { create(it) as Campaign? }.filter { accept(it) as Boolean }
    }

    fun interface Filter {
        fun accepts(campaign: Campaign): Boolean
    }
}
