package banner.overlay

import android.view.View
import impression.AdRequestData
import kotlinx.coroutines.Job
import loading.AdLoadParams

/**
 * A loaded post-bid banner: what it was loaded with ([ad], [loadParams]) and its [state], which
 * only moves on: 0 loaded, 1 shown (once), 2 clicked (while shown, each click), 3 destroyed.
 * Its state callback (SwitchingCallback kind 3) drives it too: [start] once it is shown, [finish]
 * once it is gone; [job] is its running work, cancelled and cleared on a stop.
 */
abstract class BannerAdBase(val ad: AdRequestData, val loadParams: AdLoadParams) {

    @Volatile
    var job: Job? = null

    @Volatile
    var state: Int = 0
        private set

    abstract fun getView(): View?

    /**
     * Puts the banner into its container; false when it can't be shown (again).
     */
    abstract fun show(): Boolean

    /**
     * Moves to [newState] if it may follow the current one.
     */
    @Synchronized
    fun changeState(newState: Int): Boolean {
        val allowed = when (newState) {
            1 -> state == 0
            2 -> state == 1 || state == 2
            3 -> state != 3
            else -> false
        }
        if (allowed) state = newState
        return allowed
    }

    fun isShowing(): Boolean = state == 1 || state == 2

    /**
     * Only a network that takes part in the mediation's win and loss notices tells them on.
     */
    open fun notifyWin(): Boolean = false

    open fun notifyLoss(): Boolean = false

    open fun start() {
        show()
    }

    open fun finish() {
        destroy()
    }

    open fun destroy() {
        job?.cancel()
        job = null
        changeState(3)
    }
}
