// Stand-in for the Moloco SDK's full-screen VAST activity; l is the job of the ad it shows.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import android.app.Activity
import kotlinx.coroutines.Job

class VastActivity : Activity() {
    companion object {
        @JvmStatic
        var l: Job? = null
    }
}
