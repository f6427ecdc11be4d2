package banner

import android.view.View
import maxsdk.MaxImpressionData
import unitdata.AdUnitData

/**
 * A loaded mediator banner: its impression, what it was loaded with, and its state, which only
 * moves on: 0 loaded, 1 shown (once), 2 clicked (while shown), 3 destroyed.
 */
abstract class BaseBanner(val impressionData: MaxImpressionData, val unitData: AdUnitData) {

    @Volatile
    var state: Int = 0
        private set

    /**
     * Whether the banner may be shown only once.
     */
    abstract val isShowOnce: Boolean

    abstract val adView: View?

    abstract fun show(): Boolean

    /**
     * Moves to [newState] if it may follow the current one.
     */
    @Synchronized
    fun changeState(newState: Int): Boolean {
        val allowed = when (newState) {
            1 -> state == 0 || (!isShowOnce && state == 1)
            2 -> state == 1 || state == 2
            3 -> state != 3
            else -> false
        }
        if (allowed) state = newState
        return allowed
    }

    open fun destroy() {
        changeState(3)
    }
}
