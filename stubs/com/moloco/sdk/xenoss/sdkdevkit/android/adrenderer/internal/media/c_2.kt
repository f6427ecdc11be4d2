// Stand-in for the Moloco SDK's file media kind.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

class c_2 private constructor() {
    companion object {
        @JvmField
        val d = c_2()
    }
}
