// Stand-in for a Moloco VAST companion creative: its companion ads (a).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class l_2(@JvmField val a: List<Any?>)
