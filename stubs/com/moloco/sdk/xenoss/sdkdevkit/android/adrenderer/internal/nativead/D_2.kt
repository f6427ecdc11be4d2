// Stand-in for a Moloco ad renderer event that carries a reason (b).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

class D_2(@JvmField val b: Any?)
