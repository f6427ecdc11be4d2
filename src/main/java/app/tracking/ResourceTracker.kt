package app.tracking

import com.lorrafen.crosspromo.campaign.info.PlayableCampaignInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * Counts the impressions of the playables' cached resources, by campaign id.
 */
class ResourceTracker {
    private val impressions = ConcurrentHashMap<String, Int>()

    fun track(campaign: PlayableCampaignInfo) {
        impressions.merge(campaign.id, 1, Int::plus)
    }
}
