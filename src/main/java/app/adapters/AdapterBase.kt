package app.adapters

import analytics.AnalyticsEvent
import android.content.Context
import app.analytics.provider.ProviderAnalyticsState
import events.EventInfo
import events.RevenueData
import io.reactivex.subjects.ReplaySubject
import privacy.ConsentChoice
import tracking.Flow

/**
 * The base of the analytics SDK adapters. [queue] tells once the SDK has started (one item, then
 * completion) or why it could not; work that needs the SDK waits on it. An adapter is set up
 * paused, and [resume] and [pause] turn the SDK's collection on and off.
 */
abstract class AdapterBase(
    val sdkId: Flow,
    val supportsConsent: Boolean,
) : ProviderAnalyticsState {

    override val tag: String
        get() = sdkId.name

    val queue: ReplaySubject<Unit> = ReplaySubject.create()

    @Volatile
    var paused: Boolean = true
        private set

    abstract suspend fun setup(context: Context)

    open fun pause() {
        paused = true
    }

    open fun resume() {
        paused = false
    }

    abstract fun startInit()

    abstract fun sendEvent(event: AnalyticsEvent, eventInfo: EventInfo)

    abstract fun sendRevenue(revenue: RevenueData, eventInfo: EventInfo)

    abstract fun applyConsent(consent: ConsentChoice)
}
