// Stand-in for the Moloco SDK's renderers' readiness (SDK internal): an ad is ready when it is
// loaded and its view shows; kind 1 is the banner's, 2 the full-screen one's.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

class j_2(val kind: Int, completion: Any?) : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(loaded: Boolean, shown: Boolean): Boolean = loaded && shown
}
