package v

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A merged static holder of foundation-layout's size modifiers.
 */
object Y_2 {

    /** The modifier that fills the whole space. */
    @JvmField
    val a: Modifier = Modifier.fillMaxSize()

    /** modifier.height(height dp). */
    @JvmStatic
    fun c(modifier: Modifier?, height: Float): Modifier = (modifier ?: Modifier).height(Dp(height))

    /** modifier.size(width dp, height dp). */
    @JvmStatic
    fun e(modifier: Modifier?, width: Float, height: Float): Modifier = (modifier ?: Modifier).size(Dp(width), Dp(height))
}
