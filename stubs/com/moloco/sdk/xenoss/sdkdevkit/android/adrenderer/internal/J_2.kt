// Stand-in for the Moloco SDK's full-screen renderer (SDK internal): whether its ad is loaded ([h])
// and whether its view shows ([f]), in its scope [d].
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class J_2(@JvmField val d: CoroutineScope) {
    @JvmField
    val h = MutableStateFlow(false)

    @JvmField
    val f = ViewVisibility()
}
