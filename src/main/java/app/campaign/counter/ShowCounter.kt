package app.campaign.counter

import java.util.concurrent.ConcurrentHashMap

/**
 * How many times each campaign has been shown in this process, by campaign id.
 */
class ShowCounter {
    private val shows = ConcurrentHashMap<String, Int>()

    fun count(campaignId: String): Int = shows[campaignId] ?: 0

    fun registerShow(campaignId: String) {
        shows.merge(campaignId, 1, Int::plus)
    }
}
