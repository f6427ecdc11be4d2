// Stand-in for the Moloco SDK's lambdas that prepare a native ad's required (x_2) and optional
// (v_2) assets: each asset in turn, paired with its result; a required asset that fails throws.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import app.ads.helpers.prepareAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z0_2
import kotlinx.coroutines.CoroutineScope

class x_2(private val assets: List<n_2>, private val vastLoader: Lazy<*>, completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = assets.map { asset ->
        val result = prepareAsset(asset, vastLoader)
        if (result is z0_2<*>) throw IllegalStateException(result.a.toString())
        Pair(asset, result)
    }
}

class v_2(private val assets: List<n_2>, private val vastLoader: Lazy<*>, completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = assets.map { asset -> Pair(asset, prepareAsset(asset, vastLoader)) }
}
