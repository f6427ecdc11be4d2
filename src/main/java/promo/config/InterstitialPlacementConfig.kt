/*
 * Holds the interstitial placement's enabled flag, selection mode and campaign list, with
 * equality, hash code and text form all built from those three fields.
 */
package promo.config

import app.campaign.Campaign

internal class InterstitialPlacementConfig(
    override val isEnabled: Boolean,
    override val selectionMode: SelectionMode,
    override val campaigns: List<Campaign>
) : PlacementConfig {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InterstitialPlacementConfig) return false

        if (isEnabled != other.isEnabled) return false
        if (selectionMode != other.selectionMode) return false
        // List equality is ordered, so the same campaigns in another order make the configs
        // unequal.
        if (campaigns != other.campaigns) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: enabled, with mode hash m and list hash c, gives 31 * (31 * 1 + m) + c.
        var result = if (isEnabled) 1 else 0
        result = 31 * result + selectionMode.hashCode()
        result = 31 * result + campaigns.hashCode()
        return result
    }

    override fun toString() =
        "InterstitialPlacementConfig(" +
                "isEnabled=$isEnabled, " +
                "selectionMode=$selectionMode, " +
                "campaigns=$campaigns" +
                ")"

    companion object
}
