// Stand-in for the Moloco SDK's VAST tracking entry: its URL (b).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class C_2(@JvmField val b: String)
