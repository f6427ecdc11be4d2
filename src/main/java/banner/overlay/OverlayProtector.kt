/*
 * Hosts an overlay layer for banner ads: a full-width FrameLayout of fixed height, added to the
 * parent, that receives banner content and the clickable overlay view placed by OverlayPositioner.
 * Construction starts banner-state collection on the main scope, then builds and attaches the
 * layer. addBannerOverlay adds content hidden, with gravity taken from bannerPosition. The
 * separate scope runs on Dispatchers.Default under a SupervisorJob, so one failing child does not
 * cancel its siblings, and it carries ContextElement(2). config is mutable, and the providers read
 * it at call time.
 */
package banner.overlay

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ccprotect.OverlayConfig
import com.lorrafen.ads.AdNetwork
import errors.ErrorHandler as ContextElement
import app.coroutines.Scopes
import formatting.MessageFormatter
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class OverlayProtector(
    val parent: FrameLayout,
    val height: Int,
    val margin: Int,
    override val bannerPosition: Int,
    bannerStateWatcher: RendererProvider,
    var config: OverlayConfig
) : AdContainer {
    var job: Job? = null
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default + ContextElement(2))
    /**
     * Starts empty and is set by OverlayPositioner once the overlay view is attached; the weak
     * reference lets the view be collected after it leaves the layout.
     */
    var bannerView: WeakReference<View> = WeakReference(null)
    override val layout: FrameLayout

    init {
        // Launched in Scopes.mainScope, not in `scope`, so cancelling `scope` does not stop state
        // collection.
        Scopes.mainScope.launch(block = BannerStateCollector(bannerStateWatcher, this))

        layout = FrameLayout(parent.context)
        // Full width at the given height. The margin goes on top when bannerPosition is 1, on the
        // bottom when it is 2, and nowhere otherwise.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, MessageFormatter.gravity(bannerPosition))
        // Example: with bannerPosition 2 and margin 16, the params get top 0 and bottom 16, so the
        // layer sits 16 px above the parent's edge.
        params.setMargins(0, if (bannerPosition == 1) margin else 0, 0, if (bannerPosition == 2) margin else 0)
        layout.layoutParams = params
        parent.addView(layout)
    }

    companion object {
        /**
         * JvmField exposes the list as a plain static field for Java callers, with no getter.
         */
        @JvmField
        val supportedNetworks: List<AdNetwork> = listOf(AdNetwork.ADMOB, AdNetwork.ADMOB_NATIVE, AdNetwork.ADMOB_POSTBID, AdNetwork.ADMOB_NATIVE_POSTBID, AdNetwork.GOOGLE_AD_MANAGER, AdNetwork.GOOGLE_AD_MANAGER_POSTBID)
    }

    fun addBannerOverlay(content: ViewGroup) {
        // The content starts hidden.
        content.visibility = View.GONE
        // Content is sized to wrap and uses the same gravity as the layer itself, so it aligns to
        // the same edge of the layer.
        layout.addView(content, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, MessageFormatter.gravity(bannerPosition)))
    }

    /**
     * Always read from parent rather than stored, so it matches the context that created layout.
     */
    override val context: Context
        get() = parent.context
}
