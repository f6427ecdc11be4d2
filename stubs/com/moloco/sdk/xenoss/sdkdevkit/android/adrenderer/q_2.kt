// Stand-in for the Moloco SDK's ad renderer part that can be destroyed (ad SDK, not served): what
// releases its views and work when the ad is done.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

interface q_2 {
    fun destroy()
}
