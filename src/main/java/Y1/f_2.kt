package Y1

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * A merged static holder of Compose's float Animatable.
 */
object f_2 {

    @JvmStatic
    fun a(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)
}
