// Stand-in for the Moloco SDK's VAST renderer's ad entry, which its renderer keeps in a list.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

class y_2
