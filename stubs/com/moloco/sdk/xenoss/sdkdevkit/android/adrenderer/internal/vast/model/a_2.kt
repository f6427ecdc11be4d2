// Stand-in for the Moloco VAST event-tracking model: an optional wrapper, impression and error
// entries.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class a_2(@JvmField val wrapper: Any?, @JvmField val impression: List<Any?>, @JvmField val error: List<Any?>)
