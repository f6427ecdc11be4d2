// Stand-in for the Moloco SDK's banner renderer (SDK internal): whether its ad is loaded ([e]) and
// whether its view shows ([m]), in its [scope].
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class n_2(@JvmField val scope: CoroutineScope) {
    @JvmField
    val loaded = MutableStateFlow(false)

    @JvmField
    val m = ViewVisibility()

    companion object {
        @JvmStatic
        fun e(renderer: n_2): Flow<Boolean> = renderer.loaded
    }
}
