// Stand-in for Compose Foundation's press-interaction handling of a clickable (internal to
// Foundation): a press is emitted to the interaction source (after the tap delay when asked), and
// when the gesture ends it is released, or cancelled when the pointer left.
package app.nativead

import android.view.ViewConfiguration
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PressInteractionHandler(
    val gesture: PressGestureScope,
    val offset: Offset,
    val interactionSource: MutableInteractionSource,
    val pressState: MutableState<PressInteraction.Press?>,
    val delayPress: State<() -> Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val showPress = scope.launch {
            if (delayPress.value()) {
                delay(ViewConfiguration.getTapTimeout().toLong())
            }
            val press = PressInteraction.Press(offset)
            interactionSource.emit(press)
            pressState.value = press
        }
        val released = gesture.tryAwaitRelease()
        if (showPress.isActive) {
            // The gesture ended before the press was shown: a released tap still shows a press.
            showPress.cancelAndJoin()
            if (released) {
                val press = PressInteraction.Press(offset)
                interactionSource.emit(press)
                interactionSource.emit(PressInteraction.Release(press))
            }
        } else {
            pressState.value?.let { press ->
                interactionSource.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
            }
        }
        pressState.value = null
    }
}
