package app.campaign.dto

/**
 * A campaign as the cross-promo config describes it.
 */
data class CampaignDto(
    val id: String,
    val type: Int,
    val info: Any?,
    val cacheableContent: String?,
)
