// Stand-in for the Moloco SDK's test of whether a media response is retried.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

class f_2(@JvmField val retry: Boolean, @JvmField val kind: Int)
