// Stand-in for a Moloco SDK lambda: the factory (kind 8) of the VAST ad loader for a context.
package m3

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.E_2

class a_2(private val context: Context, private val kind: Int) : () -> Any {
    override fun invoke(): Any = E_2()
}
