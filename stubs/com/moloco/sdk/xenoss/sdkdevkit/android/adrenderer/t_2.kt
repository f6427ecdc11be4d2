// Stand-in for the Moloco SDK's native ad view provider: what draws a native ad's assets, released
// with destroy when the ad is done.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

interface t_2 {
    fun destroy()
}
