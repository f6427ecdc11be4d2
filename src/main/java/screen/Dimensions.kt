package screen

import android.content.Context
import kotlin.math.roundToInt

/**
 * Converts between the screen's pixels and density-independent pixels.
 */
object Dimensions {
    /**
     * Pixels to dp on the context's display, rounded to the nearest whole dp.
     */
    @JvmStatic
    fun pxToDp(px: Float, context: Context): Int = (px / context.resources.displayMetrics.density).roundToInt()
}
