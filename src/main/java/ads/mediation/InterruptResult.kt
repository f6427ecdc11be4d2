package ads.mediation

import ads.result.LoadedAuctionResult

/**
 * What AuctionLoader.interrupt found.
 */
interface InterruptResult

/**
 * The auction is over (FINISHED) or gave no ad (NO_AD).
 */
enum class InterruptStatus : InterruptResult {
    FINISHED,
    NO_AD
}

/**
 * The main unit has no result yet while bidding could still give one.
 */
class MainNotReadyResult : InterruptResult

/**
 * The main ad is there but the auction waits for the bidding unit.
 */
class BiddingPendingResult : InterruptResult

/**
 * The auction was ended early with this ad.
 */
class InterruptedResult(val result: LoadedAuctionResult) : InterruptResult
