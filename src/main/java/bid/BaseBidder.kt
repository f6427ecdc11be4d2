/*
 * Fetches one Amazon bid per ad unit and keeps it, so callers suspend in loadBid until a
 * background job started on Scopes.ioScope resumes them. That job runs requestBid in an async
 * child, stores the result in bidHolder and waits on it for at most the configured timeout.
 * loadJob and bidHolder are the shared state that decides whether a call starts a load, is turned
 * away or gets the stored result.
 */
package bid

import amazon.AmazonWrapper
import amazon.BidResult
import app.coroutines.Scopes
import bidconfig.BidConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import adlog.IronSourceLoggers
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Base class responsible for loading bids from Amazon network.
 *
 * Loading lasts at most [BidConfig.timeoutMs].
 * Repeating [loadBid] during loading process is ignored.
 * Second call of [loadBid] will return already loaded bid.
 */
internal abstract class BaseBidder(
    private val amazonWrapper: AmazonWrapper,
    private val adUnitId: String
) {

    /**
     * The current background load. While it stays active, every further loadBid call resumes with
     * null.
     */
    private var loadJob: Job? = null
    /**
     * Set only inside the load job and never reset here. Once a result is stored, including a
     * BidResult.Error, every later enabled call returns it.
     */
    private val bidHolder = AtomicReference<BidResult?>()

    /**
     * Get requestBid parameters set in config.
     */
    abstract fun getBidConfig(): BidConfig

    /**
     * Request new bid from Amazon network.
     */
    private suspend fun requestBid(): BidResult {
        // Both the slot type and the slot id are read from a fresh getBidConfig call, and the
        // wrapper call runs on Dispatchers.Default rather than the IO scope's dispatcher.
        val bid = withContext(Dispatchers.Default) {
            amazonWrapper.loadBid(getBidConfig().slotType, getBidConfig().slotId)
        }
        if (bid is BidResult.Success) {
            IronSourceLoggers.bidLogger.log(
                Level.INFO,
                "$adUnitId load bid finished: success"
            )
        } else if (bid is BidResult.Error) {
            IronSourceLoggers.bidLogger.log(
                Level.INFO,
                "$adUnitId load bid finished: ${bid.error.message}"
            )
        }
        return bid
    }



    /**
     * Load new bid from Amazon network or return already loaded bid.
     * See disclaimer in description of [BaseBidder].
     */
    suspend fun loadBid(): BidResult? = suspendCancellableCoroutine { continuation ->
        val currentBidHolder = bidHolder.get()

        if (getBidConfig().enabled.not()) {
            IronSourceLoggers.bidLogger.log(
                Level.FINE,
                "$adUnitId load bid failed: disabled on server"
            )
            // Turning the bid off on the server also stops any load already in flight.
            loadJob?.cancel()
            // Each resume is guarded by isActive so that a caller who was already cancelled is
            // never resumed.
            if (continuation.isActive) {
                continuation.resume(null)
            }

        } else if (loadJob?.isActive == true) {
            IronSourceLoggers.bidLogger.log(
                Level.FINE,
                "$adUnitId load bid failed: already loading"
            )
            if (continuation.isActive) {
                continuation.resume(null)
            }

        } else if (currentBidHolder != null) {
            IronSourceLoggers.bidLogger.log(
                Level.FINE,
                "$adUnitId load bid failed: already loaded"
            )
            if (continuation.isActive) {
                continuation.resume(currentBidHolder)
            }

        } else {
            loadJob = Scopes.ioScope.launch {
                try {
                    IronSourceLoggers.bidLogger.log(
                        Level.INFO,
                        "$adUnitId Start loading bid (tMax: ${(getBidConfig().timeoutMs)}ms)"
                    )

                    // The async child is not cancelled when the timeout fires. If timeoutMs is 500
                    // and the request takes 800 ms, the caller gets null at 500 ms. loadJob then
                    // stays active until 800 ms, and the late result is still stored for the next
                    // call.
                    val loadAsync = async {
                        ensureActive()
                        // The result is stored before the timeout check, so even a bid that
                        // arrives late is kept.
                        requestBid().also { result -> bidHolder.set(result) }
                    }

                    // Stops here if loadJob was cancelled before the timed wait begins.
                    ensureActive()
                    val bid = withTimeoutOrNull(getBidConfig().timeoutMs.toDuration(DurationUnit.MILLISECONDS)) {
                        loadAsync.await()
                    }

                    if (bid != null) {
                        IronSourceLoggers.bidLogger.log(
                            Level.INFO,
                            "$adUnitId Bid param was applied"
                        )
                    }

                    if (continuation.isActive) {
                        continuation.resume(bid)
                    }

                } catch (error: Exception) {
                    IronSourceLoggers.bidLogger.log(
                        Level.SEVERE,
                        "$adUnitId bid error: ${error.message ?: "Unknown error"}"
                    )
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }
            }
            // If the caller is cancelled, the load is cancelled too and loadJob is cleared, so the
            // next call starts a fresh load.
            continuation.invokeOnCancellation {
                loadJob?.cancel()
                loadJob = null
            }
        }
    }
}
