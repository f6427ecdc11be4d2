package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A merged static holder of Compose UI's draw modifiers.
 */
object a_2 {

    @JvmStatic
    fun a(modifier: Modifier, shape: Shape?): Modifier = if (shape == null) modifier else modifier.clip(shape)

    @JvmStatic
    fun c(modifier: Modifier, onDraw: (DrawScope) -> Unit): Modifier = modifier.drawBehind(onDraw)
}
