package banner

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import banner.overlay.BannerContainerSnapshot

/**
 * The banner's place in the activity's window: a frame as wide as the content and as high as the
 * banner, at its top (position 1) or bottom (position 2), moved from that edge by the vertical
 * offset. [loaderNum] counts the loads made into it; 0 means none yet.
 */
class BannerContainerImpl(
    val activity: Activity,
    val bannerPosition: Int,
    val verticalOffsetPx: Int,
    val bannerHeight: Int
) : BannerContainer {

    val containerView = FrameLayout(activity)

    var loaderNum: Int = 0

    override val context: Activity
        get() = activity

    val isAttached: Boolean
        get() = containerView.parent != null

    /**
     * Adds the frame to the activity's content view (its window's decor view when it has none).
     */
    fun attach() {
        if (isAttached) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: activity.window.decorView as ViewGroup
        val gravity = (if (bannerPosition == 1) Gravity.TOP else Gravity.BOTTOM) or Gravity.CENTER_HORIZONTAL
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight, gravity)
        params.setMargins(0, if (bannerPosition == 1) verticalOffsetPx else 0, 0, if (bannerPosition == 1) 0 else verticalOffsetPx)
        content.addView(containerView, params)
    }

    fun detach() {
        (containerView.parent as ViewGroup?)?.removeView(containerView)
    }

    override fun addBannerView(view: View) {
        containerView.addView(view)
    }

    /**
     * What the frame stands for: its activity, its view, the banner's height, offset and position.
     */
    fun snapshot(): BannerContainerSnapshot =
        BannerContainerSnapshot(activity.hashCode(), containerView.hashCode(), bannerHeight, verticalOffsetPx, bannerPosition)
}
