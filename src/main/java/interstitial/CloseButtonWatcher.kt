package interstitial

import io.reactivex.Observable

/**
 * Watches each shown interstitial until it closes. A show that stays open past the config's
 * timeout counts as stuck (its close button never worked): it is closed for the controller and
 * the next show may start.
 */
interface CloseButtonWatcher : ShowLimit {

    fun onShown()

    fun onClosed()

    /**
     * Each close: [CLOSED] when the ad closed itself, [STUCK] when the timeout closed it.
     */
    fun events(): Observable<Int>

    companion object {
        const val CLOSED = 1
        const val STUCK = 2
    }
}
