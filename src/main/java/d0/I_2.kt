package d0

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/**
 * A merged static holder of Compose UI's pointer input modifier.
 */
object I_2 {

    @JvmStatic
    fun a(modifier: Modifier?, key: Any?, block: suspend PointerInputScope.() -> Unit): Modifier =
        (modifier ?: Modifier).pointerInput(key, block)
}
