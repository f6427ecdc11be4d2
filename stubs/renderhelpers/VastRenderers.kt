// Stand-in for the Moloco SDK's VAST renderer factory: a renderer of the VAST document, muted or
// not; the other flags and sizes (the player's controls and close timing) are not drawn here.
package renderhelpers

import android.content.Context
import com.moloco.sdk.internal.services.events.CustomUserEventService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdRenderer

fun createVastAdRenderer(
    vastAd: String,
    externalLinkHandler: j0_2,
    context: Context,
    customUserEventService: CustomUserEventService,
    isMuted: Boolean,
    autoClose: Boolean,
    skipDelay: Int,
    closeDelay: Int,
    progressDelay: Int,
    showCta: Boolean,
    showProgress: Boolean,
): VastAdRenderer = VastAdRenderer(context, vastAd, isMuted)
