/*
 * Copies the scrollable-container modifier local into a MutableState on every modifier-local
 * update, so composition code can read whether the node sits inside a scrollable container.
 */
package app.nativead

import androidx.compose.foundation.gestures.ModifierLocalScrollableContainer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalReadScope

class CompositionLocalCapture(
    val state: MutableState<Boolean>,
) : ModifierLocalConsumer {
    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        state.value = with(scope) { ModifierLocalScrollableContainer.current }
    }
}
