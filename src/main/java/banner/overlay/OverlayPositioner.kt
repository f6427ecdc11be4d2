/*
 * Runs through post on the layout's thread, sets the overlay view's horizontal position, attaches
 * the view to the protector's layout and records it as bannerView.
 */
package banner.overlay

import android.view.View
import ccprotect.OverlayAlignment
import ccprotectlog.LoggerWrapper
import java.lang.ref.WeakReference
import java.util.logging.Level

internal class OverlayPositioner(val container : View, val positionProvider :  () -> Any, val containerWidth : Int, val bannerWidth : Int, val overlayWidth : Int, val banner : View, val owner : OverlayProtector) : Runnable {

    override fun run() {
        // positionProvider must return an OverlayAlignment, and integer division applies. With
        // container 1080, banner 720 and overlay 144, RIGHT gives 1800/2-144=756, the right edge
        // of a centred banner, and CENTER gives 540-72=468. LEFT uses the banner's own left
        // coordinate.
        val xPos = when (positionProvider() as OverlayAlignment) {
            OverlayAlignment.RIGHT -> (containerWidth + bannerWidth) / 2 - overlayWidth
            OverlayAlignment.LEFT -> banner.left
            OverlayAlignment.CENTER -> containerWidth / 2 - overlayWidth / 2
        }.toFloat()

        if (LoggerWrapper.isEnabled) {
            LoggerWrapper.logger.log(
                Level.FINE,
                "[CC_PROTECT] apply protection: [containerWidth = ${containerWidth}px, bannerWith = ${bannerWidth}px, overlayWidth = ${overlayWidth}px, xPos = ${xPos}px]"
            )
        }

        container.setX(xPos)
        owner.layout.addView(container)
        // bannerView refers to the overlay container rather than the banner, and it is held only
        // weakly.
        owner.bannerView = WeakReference(container)
    }
}
