// Stand-in for a query string parser of the Moloco SDK, and its static companion image (g), a box
// in the image's place (nothing is fetched).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import Ge.z_2

object G_2 {
    /** The names and values of [query] ("a=1&b=2"); a name without "=" gets an empty value. */
    @JvmStatic
    fun v(query: String): z_2 {
        val parameters = z_2()
        for (part in query.split('&')) {
            if (part.isEmpty()) continue
            val index = part.indexOf('=')
            if (index < 0) parameters.e(part, "") else parameters.e(part.substring(0, index), part.substring(index + 1))
        }
        return parameters
    }

    @JvmStatic
    fun g(
        state: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q_2?,
        modifier: androidx.compose.ui.Modifier?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        v.o_2.a(modifier ?: v.Y_2.a, composer, 0)
    }
}
