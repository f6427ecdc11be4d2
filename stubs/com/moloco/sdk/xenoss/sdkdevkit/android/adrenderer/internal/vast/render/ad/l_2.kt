// Stand-in for the Moloco SDK's VAST renderer's state: the list of its ads ([b]).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

class l_2(val b: List<y_2>)
