// Stand-in for the Moloco SDK's renderer-side ad load: an ad that loads within a timeout and tells
// its listener.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import kotlin.time.Duration

interface AdLoad {
    val isLoaded: Boolean

    fun load(timeout: Duration, listener: Listener?)

    interface Listener {
        fun onLoad()

        fun onLoadError(error: String)
    }
}
