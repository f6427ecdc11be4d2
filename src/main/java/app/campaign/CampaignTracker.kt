package app.campaign

import app.campaign.counter.ShowCounter
import events.EventSink

/**
 * What a shown campaign reports with: its data for the analytics events, the show counter and
 * the analytics sink.
 */
class CampaignTracker(val campaignData: CampaignData, val counter: ShowCounter, val analytics: EventSink)

/**
 * A campaign as its events name it: the campaign id, the promoted app and the campaign type.
 */
data class CampaignData(val id: String, val appId: String, val type: Int)
