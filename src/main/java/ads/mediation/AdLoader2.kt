package ads.mediation

import ads.result.AuctionResult
import app.ads.request.AdRequestParams

/**
 * One side of an auction (the mediator's main or bidding unit): it loads once and keeps what the
 * load gave.
 */
interface AdLoader2 {

    /**
     * Loads and returns the result, which [getResult] then hands out too.
     */
    suspend fun load(params: Any?, requestParams: AdRequestParams): AuctionResult

    /**
     * True once the load has a result, loaded or failed.
     */
    fun isReady(): Boolean

    /**
     * The result so far; while there is none, a failure. With force a load still running is left
     * behind.
     */
    fun getResult(force: Boolean): AuctionResult

    /**
     * Waits for the result of the load that is running.
     */
    suspend fun awaitResult(): AuctionResult
}
