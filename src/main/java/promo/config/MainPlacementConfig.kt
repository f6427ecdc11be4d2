/*
 * Holds the main placement's enabled flag and campaign list; the selection mode is fixed rather
 * than stored, so equality, hash code and text form use only those two fields.
 */
package promo.config

import app.campaign.Campaign

internal class MainPlacementConfig(
    override val isEnabled: Boolean,
    override val campaigns: List<Campaign>,
) : PlacementConfig {
    // The main placement always uses the first selection mode.
    override val selectionMode: SelectionMode
        get() = SelectionMode.values()[0]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainPlacementConfig) return false

        if (isEnabled != other.isEnabled) return false
        if (campaigns != other.campaigns) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isEnabled) 1 else 0
        // Example: disabled with an empty list gives 31 * 0 + 1 = 1, as an empty list hashes to 1.
        result = 31 * result + campaigns.hashCode()
        return result
    }

    override fun toString() =
        "MainPlacementConfig(" +
                "isEnabled=$isEnabled, " +
                "campaigns=$campaigns" +
                ")"

    companion object
}
