// Stand-in for the Moloco SDK's native ad view provider: k makes the view of a native ad's assets
// (null when a required one is missing); destroy releases what it holds when the ad is done.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import ads.render.MolocoAdHelper
import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.moloco.sdk.internal.publisher.j_2
import com.moloco.sdk.internal.services.events.CustomUserEventService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.F_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.h_2

interface t_2 {
    fun k(
        context: Context,
        customUserEventBuilderService: CustomUserEventService,
        assets: F_2?,
        handler: j_2?,
        secondaryHandler: j_2?,
        includeOptional: Boolean,
        viewVisibilityTracker: MolocoAdHelper,
        optionalComponent: com.moloco.sdk.internal.publisher.nativead.j_2?,
        renderHandler: h_2?,
    ): ComposeView?

    fun destroy()
}
