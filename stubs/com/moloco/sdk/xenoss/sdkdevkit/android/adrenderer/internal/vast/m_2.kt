// Stand-in for the Moloco VAST model: tracking entries, impression and error tracking, and per ad
// the media-file and companion models.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a_2

class m_2(
    @JvmField val tracking: List<Any?>,
    @JvmField val eventTracking: a_2,
    @JvmField val videoModels: List<List<Any?>>,
    @JvmField val companionModels: List<List<Any?>>
)
