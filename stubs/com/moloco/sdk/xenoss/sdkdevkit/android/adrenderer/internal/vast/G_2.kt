// Stand-in for a query string parser of the Moloco SDK.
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
}
