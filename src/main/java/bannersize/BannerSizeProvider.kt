package bannersize

import android.content.Context
import android.content.res.Resources
import appcontext.ContextSource
import com.moloco.sdk.internal.publisher.nativead.q_2

/**
 * The banner's size: 728 by 90 dp on a tablet, 320 by 50 dp on a phone, in pixels of the context
 * that measures it. Without an activity, [contextSource]'s context measures.
 */
class BannerSizeProvider(val config: Any, val resources: Resources, val contextSource: ContextSource) {

    fun isTablet(context: Context): Boolean = q_2.q1(context)

    /**
     * The banner height in pixels, at most [availableHeight] when that is above 0.
     */
    fun calculate(context: Context, availableHeight: Int): Int {
        val heightDp = if (isTablet(context)) 90 else 50
        val height = Math.round(heightDp * context.resources.displayMetrics.density)
        return if (availableHeight > 0) minOf(height, availableHeight) else height
    }

    fun width(context: Context): Int {
        val widthDp = if (isTablet(context)) 728 else 320
        return Math.round(widthDp * context.resources.displayMetrics.density)
    }
}
