// Stand-in for a Moloco VAST creative element: the value that marks it as skipped (d) and its
// creative (e).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class k_2(@JvmField val d: String?, @JvmField val e: Any?)
