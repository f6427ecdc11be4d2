package app.consent.interceptor

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Follows the user's region: [state]'s flag says whether it is California, and [refresh] hands
 * the flag to [onRefresh] (SwitchingCallback kind 28 sets it and refreshes on each region).
 */
class ConsentInterceptor(private val onRefresh: (Boolean) -> Unit) {

    class State {
        val usCaFlag = AtomicBoolean(false)
    }

    val state = State()

    fun refresh() {
        onRefresh(state.usCaFlag.get())
    }
}
