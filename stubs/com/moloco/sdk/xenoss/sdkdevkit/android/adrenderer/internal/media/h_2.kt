// Stand-in for the Moloco SDK's stream media kind.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

class h_2 private constructor() {
    companion object {
        @JvmField
        val d = h_2()
    }
}
