// Stand-in for the Moloco SDK's view visibility tracker (SDK internal): [g] is whether the ad's view
// is on screen.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

class ViewVisibility {
    @JvmField
    val g = MutableStateFlow(false)
}
