// Stand-in for the Moloco SDK's impression tracking URL transformer: a tracking URL is sent as the
// ad markup gives it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

object DefaultImpressionTrackingUrlTransformer : (String) -> String {
    override fun invoke(url: String): String = url
}
