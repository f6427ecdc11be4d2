package P4

import J4.MediatorResult
import L4.MediatorConfig
import R4.LoadParams
import R4.LoadResult
import app.ads.request.AdRequestParams
import app.state.AppStateCollector
import com.applovin.mediation.MaxError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One mediator load: [loadAd] runs it and settles [resultDeferred] through [complete], once;
 * [finishLoad] ends it and gives the result. [load] does both, within the mediator config's
 * timeout.
 */
abstract class AdLoader(
    val mediatorConfig: MediatorConfig,
    val applicationTracker: AppStateCollector
) {
    /**
     * The load's one result; the first [complete] wins.
     */
    val resultDeferred = CompletableDeferred<LoadResult>()

    /**
     * The last error of the mediator, which a failed load reports.
     */
    var lastError: MaxError? = null

    fun complete(result: LoadResult): Boolean = resultDeferred.complete(result)

    fun defaultErrorMessage(): String = lastError?.message ?: "no fill"

    /**
     * Ends the load: settles it as failed unless it is settled, releases what it holds, and gives
     * its result.
     */
    abstract fun finishLoad(byConsent: Boolean): MediatorResult

    abstract suspend fun loadAd(params: LoadParams, adUnitInfo: AdRequestParams)

    /**
     * Suspends while the app is in the background: ads load only in the foreground.
     */
    suspend fun awaitLoadAllowed() {
        while (!applicationTracker.isForeground) {
            delay(LOAD_ALLOWED_POLL_MILLIS)
        }
    }

    /**
     * Runs the load to its end, or to the timeout, and gives its result.
     */
    suspend fun load(params: LoadParams, adUnitInfo: AdRequestParams): MediatorResult {
        withTimeoutOrNull(mediatorConfig.loadTimeoutMillis) {
            loadAd(params, adUnitInfo)
        }
        return finishLoad(byConsent = false)
    }

    suspend fun startLoading() {
        load(LoadParams(), AdRequestParams(0, System.currentTimeMillis()))
    }

    /**
     * True once the load has its result.
     */
    val isCompleted: Boolean
        get() = resultDeferred.isCompleted

    private companion object {
        const val LOAD_ALLOWED_POLL_MILLIS = 500L
    }
}
