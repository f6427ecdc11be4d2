package app.ads.events

import io.reactivex.disposables.Disposable

/**
 * The impression tracker's steps on its stream of impression updates: [kind] 0, on subscribing,
 * ends the subscription when the tracker is off; 1, on each update, reports the revenue once
 * enough impressions were counted.
 */
internal class ImpressionCallback(private val tracker: ImpressionTracker, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (!tracker.active) (value as Disposable).dispose()
            else -> ImpressionTracker.trackChange(tracker)
        }
    }
}
