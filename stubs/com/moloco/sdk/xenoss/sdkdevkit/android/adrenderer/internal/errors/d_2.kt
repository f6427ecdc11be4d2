// Stand-in for the Moloco SDK's ad show error.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

class d_2(val message: String) {
    override fun toString(): String = message
}
