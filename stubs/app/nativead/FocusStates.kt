// Stand-in for Compose UI's focus state release: a held focus state is set back to false.
package app.nativead

import androidx.compose.runtime.MutableState

object FocusStates {

    /** True when the state was held (true) and is now released. */
    @Suppress("UNCHECKED_CAST")
    fun release(state: MutableState<*>): Boolean {
        val held = state as MutableState<Boolean>
        val wasHeld = held.value
        held.value = false
        return wasHeld
    }
}
