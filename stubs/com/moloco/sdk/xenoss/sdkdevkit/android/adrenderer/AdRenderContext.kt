// Stand-in for the Moloco SDK's render context: the context that its ads are drawn in, and an
// optional overlay drawn over them.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import android.content.Context

class AdRenderContext(val context: Context, val overlay: Any?)
