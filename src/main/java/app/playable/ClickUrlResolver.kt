package app.playable

import app.util.outcome.Failure
import app.util.outcome.Outcome
import app.util.outcome.Success
import com.lorrafen.crosspromo.campaign.info.PlayableCampaignInfo

/**
 * Gives the link that a playable's call to action opens; a failure when the campaign has none.
 */
internal class ClickUrlResolver {
    fun resolve(content: PlayableCampaignInfo): Outcome =
        content.clickUrl?.takeIf { it.isNotBlank() }?.let { Success(it) }
            ?: Failure(IllegalStateException("No click url for ${content.id}"))
}
