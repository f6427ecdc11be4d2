// Stand-in for the Moloco SDK's VAST event tracker (M0_2, O0_2 in its scope b), which keeps each
// URL that it is given, with the error code put in for [ERRORCODE] and the macros' values for
// their names; nothing is fetched. N0_2 is its tracking job.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.internal.services.events.CustomUserEventService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.F_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2
import kotlinx.coroutines.CoroutineScope

interface M0_2

class O0_2(@JvmField val b: CoroutineScope) : M0_2 {
    val tracked = mutableListOf<String>()

    fun a(urls: List<*>, errorCode: F_2?, macros: List<*>?, position: g_2?) {
        for (url in urls) {
            var tracked = url.toString().replace("[ERRORCODE]", errorCode?.a?.toString() ?: "")
            macros?.filterIsInstance<Pair<*, *>>()?.forEach { (name, value) -> tracked = tracked.replace("[$name]", value.toString()) }
            this.tracked += tracked
        }
    }
}

class N0_2(
    private val urls: List<*>,
    private val customUserEventBuilderService: CustomUserEventService,
    private val lastClickPosition: g_2,
    private val tracker: O0_2,
    private val macros: List<*>?,
    e: Any?,
    f: Any?,
    g: Any?,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.a(urls, null, macros, lastClickPosition)
    }
}
