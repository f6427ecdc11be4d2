// Stand-in for the Moloco SDK's lambdas that prepare a VAST resource: u_2 finds an MRAID creative
// (HTML that loads mraid.js) and puts its HTML in the ref, v_2 hands a click-through on, x_2
// reports the static web view's errors; y_2.d and z_2.d are the MRAID view's expand and close
// callbacks, which log.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.i_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.G_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.J_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class u_2(private val htmlRef: Ref.ObjectRef<Any?>, private val resource: J_2, completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val html = (resource as? G_2)?.a?.a
        htmlRef.element = if (html != null && html.contains("mraid.js")) html else null
        return Unit
    }
}

class v_2(private val onClick: Function0<Unit>, completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        onClick()
    }
}

class x_2(private val webView: i_2, private val onError: Function1<Any?, Unit>, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        webView.errors.collect { onError(it) }
    }
}

object y_2 {
    @JvmField
    val d: () -> Unit = { MolocoLogger.info("MraidView", "expand") }
}

object z_2 {
    @JvmField
    val d: () -> Unit = { MolocoLogger.info("MraidView", "close") }
}
