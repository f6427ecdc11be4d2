package collector

import android.view.View
import banner.overlay.ConfigValueProvider
import banner.overlay.OverlayProtectionSetup
import banner.overlay.OverlayProtector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Takes each state that [owner] watches; [kind] 3: an overlay protector's shown banner view. The
 * overlay of the banner before it is cancelled and taken off, and a new one is laid over the view
 * (none when there is no view), its width and alignment read from the protector's config.
 */
class StateCollector(val owner: Any, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val protector = owner as OverlayProtector
        protector.job?.cancel()
        protector.job = null
        protector.bannerView.get()?.let { protector.layout.removeView(it) }
        val banner = value as View? ?: return
        protector.job = protector.scope.launch(
            block = OverlayProtectionSetup(protector, ConfigValueProvider(protector, 0), banner, ConfigValueProvider(protector, 1))
        )
    }
}
