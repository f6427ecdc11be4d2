// Stand-in for the Moloco SDK's native render callback: told when a native view was made.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

fun interface h_2 {
    fun onRendered()
}
