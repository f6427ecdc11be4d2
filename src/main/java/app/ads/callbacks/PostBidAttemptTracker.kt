/*
 * Records the timing and outcome of each post-bid ad load attempt, keyed by AttemptKey, and
 * reports them in batches. onPostBidLoadStart creates a BidAttempt with a start time, and
 * onPostBidResult fills in its duration, price, success or error. Reused results replay both
 * steps. onInterstitialDelay opens an AuctionSession. onClicked or onRewarded, when a session is
 * open, label winners and losers, copy attempts into the session, send it through
 * AuctionAnalyticsSender and close it. Without an earlier onInterstitialDelay call those two
 * methods send nothing.
 */
package app.ads.callbacks

import app.ads.auction.AuctionPostBidData
import app.ads.auction.AuctionSession
import app.ads.auction.BidAttempt
import app.ads.auction.BidAttemptData
import app.ads.impression.ImpressionId
import postbidlog.PostBidLog as InMobiLogger
import app.ads.postbid.AdAdapter
import app.ads.postbid.AdLoadResult
import app.ads.postbid.AdOutcome
import app.ads.postbid.AdRequestHandler
import app.ads.postbid.AdResult
import app.ads.postbid.AttemptKey
import adtype.AdSlotConfig
import consent.ConsentStore
import java.util.Collections
import java.util.logging.Level

internal class PostBidAttemptTracker(
    private val sdkContext: AdSlotConfig,
    private val timeSource: ConsentStore) : PostBidCallbacks {
    /**
     * Session opened by onInterstitialDelay; while it is null, onClicked and onRewarded send no
     * event.
     */
    private var attemptBatch: AuctionSession? = null
    private val analyticsSender = AuctionAnalyticsSender()

    /**
     * Insertion order is kept, so reported attempts appear in the order their loads started.
     */
    private val attempts: MutableMap<AttemptKey, BidAttempt> =
        Collections.synchronizedMap(LinkedHashMap())

    /**
     * The adapter must be an AdRequestHandler or the cast throws. The network name is lowercased
     * and the price is the floor of the bid config. A repeated key replaces the earlier attempt
     * and its start time.
     */
    override fun onPostBidLoadStart(adapter: AdAdapter, attemptKey: AttemptKey) {
        val channel = InMobiLogger.channel
        if (channel.enabled) {
            channel.logger.log(Level.FINE, "[PostBidAttemptTracker] onPostBidLoadStart $attemptKey")
        }
        with(adapter as AdRequestHandler) {
            val attempt = BidAttempt(
                networkName = networkName.value.lowercase(),
                price = bidConfig.config.floor.price,
                position = position
            )
            // Wall-clock start; onPostBidResult and onClicked derive duration by subtracting it
            // from the current time.
            attempt.startTime = System.currentTimeMillis()
            attempt.requestId = attemptKey.requestId
            attempts[attemptKey] = attempt
        }
    }

    /**
     * A reused ad is tracked as an attempt started and finished in one step. With reusedCount 0 it
     * only logs an error and records nothing.
     */
    override fun onPostBidResultReused(adapter: AdAdapter, result: AdLoadResult) {
        if (result.reusedCount == 0) {
            val channel = InMobiLogger.channel
            if (channel.enabled) {
                channel.logger.log(Level.SEVERE, "[PostBidAttemptTracker] onPostBidResultReused with reused==0: ${(adapter as AdRequestHandler).networkName}, ${result.requestId}. Reused: ${result.reusedCount}")
            }
            return
        }

        val channel = InMobiLogger.channel
        if (channel.enabled) {
            channel.logger.log(Level.FINE, "[PostBidAttemptTracker] onPostBidResultReused: (${(adapter as AdRequestHandler).networkName}, ${result.requestId}). Reused: ${result.reusedCount}")
        }

        // The key is rebuilt from the result's network, request id and uuid, so the two calls
        // below meet on the same map entry.
        val attemptKey = AttemptKey(result.network, result.requestId, result.requestUuid)
        onPostBidLoadStart(adapter, attemptKey)
        onPostBidResult(result, attemptKey)
    }

    /**
     * A result whose key has no started attempt is ignored.
     */
    override fun onPostBidResult(result: AdOutcome, attemptKey: AttemptKey) {
        val channel = InMobiLogger.channel
        if (channel.enabled) {
            channel.logger.log(Level.FINE, "[PostBidAttemptTracker] onPostBidResult (success: ${result is AdLoadResult}) for ${attemptKey}")
        }
        attempts[attemptKey]?.let { bidAttempt ->
            bidAttempt.duration = System.currentTimeMillis() - bidAttempt.startTime
            bidAttempt.finished = true
            when (result) {
                is AdLoadResult -> {
                    bidAttempt.bidPrice = result.bidPrice
                    bidAttempt.success = true
                    if (result.reusable) {
                        bidAttempt.reusedCount = result.reusedCount
                        // Reused ad: take the start time from its original load
                        if (result.reusedCount > 0) {
                            // For example, an ad first loaded at 1000 ms keeps startTime 1000 with
                            // duration 0, not the time of its replay.
                            bidAttempt.startTime = result.source.timing.startTimeMillis
                            bidAttempt.duration = 0
                        }
                    }
                }
                is AdResult ->
                    if (!result.message.isNullOrBlank()) {
                        bidAttempt.error = result.message
                    } else {
                        bidAttempt.error = "Unknown error"
                    }
            }
        }
    }

    override fun onInterstitialDelay(impressionId: ImpressionId, tmax: Long) {
        // Replaces any open session; attempts already in the map stay and join the new one.
        attemptBatch = AuctionSession(sdkContext, impressionId, tmax)
    }

    /**
     * Every attempt in the map is reported, finished or not. For a result on network X with
     * request id 7, an empty attempt on network Y becomes "Tmax Issue", X with id 7 is the winner,
     * and a successful X attempt with another id is "Low Bid Price".
     */
    override fun onClicked(result: AdLoadResult?) {
        attemptBatch?.let { batch ->
            val iterator = attempts.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val attemptKey = entry.key
                val attempt = entry.value
                when {
                    // With no winning result, or for another network, an attempt with no error and
                    // no success is marked "Tmax Issue". If it is unfinished and has no duration
                    // yet, the duration is measured up to now.
                    result == null || attemptKey.network != result.network -> {
                        if (attempt.error == null && !attempt.success) {
                            attempt.error = "Tmax Issue"
                        }
                        if (attempt.duration == 0L && !attempt.finished) {
                            attempt.duration = System.currentTimeMillis() - attempt.startTime
                        }
                    }
                    attemptKey.requestId == result.requestId -> {
                        // Winner of the auction
                        attempt.winner = true
                    }
                    attempt.success -> {
                        // Attempts that successfully loaded ads, but had lower CPM
                        attempt.error = "Low Bid Price"
                    }
                    else -> {
                        // Couldn't determine why it lost
                    }
                }
                val value = attempt
                with(value) {
                    batch.attempts.add(
                        BidAttemptData(networkName,
                            price,
                            position,
                            requestId,
                            bidPrice,
                            startTime,
                            duration,
                            error,
                            reusedCount,
                            finished,
                            winner)
                    )
                }
            }
            // One event carries all attempts collected in this pass.
            analyticsSender.send(AuctionPostBidData(batch.adSlot, batch.impressionId, batch.tmax, batch.attempts))
        }
        // Runs even without a session, so attempts from this auction do not carry into the next
        // one.
        attempts.clear()
        attemptBatch = null
    }

    /**
     * Unlike onClicked, only finished attempts are reported and removed, and unfinished ones stay
     * for a later report. Attempts on other networks get no label here rather than "Tmax Issue".
     */
    override fun onRewarded(result: AdLoadResult?) {
        attemptBatch?.let { batch ->
            val attemptsCopy = attempts.filterValues { it.finished }
            val iterator = attemptsCopy.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                attempts.remove(next.key)
                val attemptKey = next.key
                val attempt = next.value

                // Labels apply only to attempts on the winning result's network.
                if (result != null && attemptKey.network == result.network) {
                    if (attemptKey.requestId == result.requestId) {
                        // Winner of the auction
                        attempt.winner = true
                    } else if (attempt.success) {
                        // Attempts that successfully loaded ads, but had lower CPM
                        attempt.error = "Low Bid Price"
                    } else {
                        // Couldn't determine why it lost
                    }
                }
                with(attempt) {
                    batch.attempts.add(
                        BidAttemptData(networkName,
                            price,
                            position,
                            requestId,
                            bidPrice,
                            startTime,
                            duration,
                            error,
                            reusedCount,
                            finished,
                            winner)
                    )
                }
            }
            analyticsSender.send(AuctionPostBidData(batch.adSlot, batch.impressionId, batch.tmax, batch.attempts))
        }
        val channel = InMobiLogger.channel
        if (channel.enabled) {
            // Lists the keys still held, which are the unfinished attempts.
            channel.logger.log(Level.FINE, "[PostBidAttemptTracker] onAuctionFinishWithBidsReuse bids left: ${attempts.keys}")
        }
        // The session closes even though unfinished attempts remain in the map.
        attemptBatch = null
    }

    /**
     * Drops every attempt but leaves any open session in place.
     */
    override fun onDismissed() {
        val channel = InMobiLogger.channel
        if (channel.enabled) {
            channel.logger.log(Level.FINE, "[PostBidAttemptTracker] clearAllAttemptsInfo")
        }
        attempts.clear()
    }
}
