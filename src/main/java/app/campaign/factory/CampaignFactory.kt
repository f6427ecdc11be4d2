package app.campaign.factory

import app.campaign.Campaign
import app.campaign.dto.CampaignDto

/**
 * Makes campaigns from their config; a campaign without an id can't be made.
 */
class CampaignFactory {
    fun create(dto: CampaignDto): Campaign {
        require(dto.id.isNotBlank()) { "empty campaign id" }
        return Campaign(dto.id, dto.type, dto.info, dto.cacheableContent?.takeIf { it.isNotBlank() })
    }
}
