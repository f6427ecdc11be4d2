// Stand-in for the Moloco SDK's companion ad view model, which h_2 is.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

interface l_2
