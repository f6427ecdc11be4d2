package app.campaign

/**
 * A cross-promo campaign. [cacheableContent] is the address of its content that is kept on the
 * device before it shows, null when it has none; [type] 2 is a rewarded playable.
 */
class Campaign(
    val id: String,
    val type: Int,
    val info: Any?,
    val cacheableContent: String?,
) {
    /** Set once the campaign's screen has been closed. */
    var isClosed = false
        private set

    fun onClosed() {
        isClosed = true
    }

    /** What the campaign's show reports with. */
    lateinit var tracker: CampaignTracker

    /** Told of the reward of a rewarded campaign. */
    var reward: Any? = null

    /** Counts the show. */
    fun onShown() {
        tracker.counter.registerShow(id)
    }
}
