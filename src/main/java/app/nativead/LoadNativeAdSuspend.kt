/*
 * Adapts press handling to a suspend callback taking the gesture scope and press position. It
 * opens a coroutineScope running PressInteractionHandler with those values, the interaction
 * source, the press-state holder and the State-held predicate, and returns only after that work
 * and any coroutines it starts finish.
 */
package app.nativead

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope

/**
 * Press callback that runs the press interaction handling only when [enabled] is set.
 */
class LoadNativeAdSuspend(
    val enabled: Boolean,
    val cache: MutableInteractionSource,
    val stateHolder: MutableState<PressInteraction.Press?>,
    val flowSource: State<() -> Boolean>,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(
        adKey: PressGestureScope,
        timestamp: Offset
    ) {
        // When disabled, the callback returns at once without touching the interaction source or
        // the press state.
        if (enabled) {
            coroutineScope(PressInteractionHandler(adKey, timestamp, cache, stateHolder, flowSource))
        }
    }
}
