// Stand-in for the Moloco SDK's native ad template: its data (b_2, the components that it shows)
// and its layout (d_2), which composes its content in the modifier's place.
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class b_2(@JvmField val a: List<Any>)

object d_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier?, data: b_2, content: Any, composer: Composer, changed: Int, defaults: Int) {
        v.o_2.a(modifier ?: Modifier, composer, 0)
        (content as (Composer, Int) -> Any?).invoke(composer, 0)
    }
}
