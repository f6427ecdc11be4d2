package interstitialstate

import android.os.Handler
import android.os.Looper
import interstitialapi.Interstitial
import io.reactivex.functions.Consumer

/**
 * Follows an ad's states. Kind 0: once the ad can no longer be shown (expired, failed, closed),
 * it is destroyed on the main looper, after every observer has seen that state.
 */
class StateObserver(
    val interstitial: Interstitial,
    val kind: Int
) : Consumer<Int> {

    override fun accept(state: Int) {
        if (kind == 0 && (state == STATE_EXPIRED || state == STATE_FAILED || state == STATE_CLOSED)) {
            Handler(Looper.getMainLooper()).post { interstitial.destroy() }
        }
    }

    companion object {
        const val STATE_EXPIRED = 1
        const val STATE_FAILED = 4
        const val STATE_CLOSED = 6
    }
}
