/*
 * Handles a campaign click in two steps. First it reports an ad_crosspromo_click analytics event
 * through M1; then it resolves the click URL on the IO dispatcher and, on success, sends an
 * OpenLinkEvent for it. The report goes out before resolving, so a click is counted even when
 * resolution fails.
 */
package app.playable

import analytics.EventBuilder
import app.campaign.counter.ShowCounter
import app.campaign.type.CampaignTypeNames
import app.logging.SdkLoggers
import app.util.outcome.Success
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CampaignClickCoroutine(private val viewModel: PlayableViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val campaign = viewModel.campaign
        val log = SdkLoggers.playable
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "Campaign clicked")
        }
        val tracker = campaign.tracker
        val event = EventBuilder("ad_crosspromo_click")
        val data = tracker.campaignData
        // putString takes the value first and the key second.
        event.putString(data.id, "id")
        event.putString(data.appId, "app")
        val id = data.id
        // The count is ShowCounter.count for this campaign id, turned into text; a count of 3, for
        // example, is sent as "3".
        event.putString((tracker.counter as ShowCounter).count(id).toString(), "count")
        // type 2 is a rewarded campaign
        event.putInt(if (data.type == 2) 1 else 0, "rewarded")
        event.putString(CampaignTypeNames.of(data.type), "type")
        event.putString("crosspromo", "networkName")
        com.moloco.sdk.internal.publisher.nativead.q_2.M1(event.build(), tracker.analytics)
        val content = viewModel.campaignContent
        val resolver = viewModel.clickUrlResolver
        // This coroutine suspends until resolve returns from the IO dispatcher.
        val result = withContext(Dispatchers.IO) { resolver.resolve(content) }
        // Any non-Success result sends nothing, and a Success value must be a String or the cast
        // throws ClassCastException.
        if (result is Success) {
            viewModel.eventChannel.send(OpenLinkEvent(result.value as String))
        }
    }
}
