package adtype

import interstitial.CloseButtonWatcher
import io.reactivex.functions.Predicate

/**
 * Picks the close events that reset the interstitial show counter: those of an ad that the
 * close-button watcher found stuck, so that such a show does not count against the frequency cap.
 */
class CounterEvents private constructor() : Predicate<Any> {
    override fun test(event: Any): Boolean = event == CloseButtonWatcher.STUCK

    companion object {
        @JvmField
        val instance = CounterEvents()
    }
}
