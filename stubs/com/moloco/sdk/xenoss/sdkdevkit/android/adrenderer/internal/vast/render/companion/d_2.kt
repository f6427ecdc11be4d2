// Stand-in for the Moloco SDK's companion ad event that carries an error.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2

class d_2(val error: c_2)
