package app.ads.callbacks

import app.ads.impression.ImpressionId
import app.ads.postbid.AdAdapter
import app.ads.postbid.AdLoadResult
import app.ads.postbid.AdOutcome
import app.ads.postbid.AttemptKey

/**
 * What a post-bid auction tells its listeners: each network's load start and result (or a reused
 * result), the auction's start for an impression, its end with the winning result (or with bids
 * left for reuse), and the clearing of what was collected.
 */
interface PostBidCallbacks {
    fun onPostBidLoadStart(adapter: AdAdapter, attemptKey: AttemptKey)

    fun onPostBidResultReused(adapter: AdAdapter, result: AdLoadResult)

    fun onPostBidResult(result: AdOutcome, attemptKey: AttemptKey)

    fun onInterstitialDelay(impressionId: ImpressionId, tmax: Long)

    fun onClicked(result: AdLoadResult?)

    fun onRewarded(result: AdLoadResult?)

    fun onDismissed()
}
