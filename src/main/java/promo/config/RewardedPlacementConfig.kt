/*
 * Holds the rewarded placement's enabled flag, selection mode and campaign list, with equality,
 * hash code and text form built from those three fields.
 */
package promo.config

import app.campaign.Campaign

internal class RewardedPlacementConfig(
    override val isEnabled: Boolean,
    override val selectionMode: SelectionMode,
    override val campaigns: List<Campaign>
) : PlacementConfig {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An interstitial config with identical fields still fails this class check, so the two
        // placement kinds are never equal.
        if (other !is RewardedPlacementConfig) return false

        if (isEnabled != other.isEnabled) return false
        if (selectionMode != other.selectionMode) return false
        if (campaigns != other.campaigns) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isEnabled) 1 else 0
        result = 31 * result + selectionMode.hashCode()
        result = 31 * result + campaigns.hashCode()
        return result
    }

    override fun toString() =
        "RewardedPlacementConfig(" +
                "isEnabled=$isEnabled, " +
                "selectionMode=$selectionMode, " +
                "campaigns=$campaigns" +
                ")"

    companion object
}
