package promo.config

import app.campaign.Campaign

/**
 * The cross promo's settings for one placement: whether it runs, how it picks among its
 * campaigns, and the campaigns.
 */
internal interface PlacementConfig {
    val isEnabled: Boolean
    val selectionMode: SelectionMode
    val campaigns: List<Campaign>
}
