/*
 * Collects the flow held in the renderer's current value into a StateCollector bound to this
 * protector with code 3, suspending until that flow ends.
 */
package banner.overlay

import collector.StateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class BannerStateCollector(
    private val bannerStateWatcher: RendererProvider,
    private val owner: OverlayProtector
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (bannerStateWatcher.renderer.value as Flow<*>).collect(StateCollector(owner, 3))
    }
}
