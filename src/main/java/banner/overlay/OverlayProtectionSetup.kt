package banner.overlay

import android.view.View
import android.widget.FrameLayout
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class OverlayProtectionSetup(
    private val owner: OverlayProtector,
    private val widthRatioProvider: () -> Any,
    private val banner: View,
    private val positionProvider: () -> Any
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Get container max width (content max area)
        val containerWidth = owner.layout.width
        // Get banner width after applying layout params
        val layoutFuture = scope.async(block = LayoutAwaiter(owner, banner))
        // Wait for layout
        val bannerWidth = layoutFuture.await()
        // Calculate overlay view width
        val overlayWidth = ((widthRatioProvider() as Number).toFloat() * (bannerWidth / 100.0F)).roundToInt()

        // Create overlay view
        val view = View(owner.context).apply {
            // The overlay spans the full layout height. Being clickable and focusable, it consumes
            // touches instead of letting them reach the banner beneath.
            layoutParams = FrameLayout.LayoutParams(overlayWidth, FrameLayout.LayoutParams.MATCH_PARENT)
            isClickable = true
            isFocusable = true
        }

        // Wait for container to be updated and position the view
        owner.layout.post(
            OverlayPositioner(
                view,
                positionProvider,
                containerWidth,
                bannerWidth,
                overlayWidth,
                banner,
                owner
            )
        )
    }
}
