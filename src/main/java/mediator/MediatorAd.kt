package mediator

import app.waterfall.WaterfallInfo
import io.reactivex.Observable

/**
 * An ad that a mediator controller holds: its events, the waterfall that it won, and whether the
 * mediator itself (not a post-bid network) loaded it, which is what may be reused.
 */
interface MediatorAd {
    fun events(): Observable<*>

    fun isMediatorAd(): Boolean

    fun waterfallInfo(): WaterfallInfo?

    fun destroy()
}
