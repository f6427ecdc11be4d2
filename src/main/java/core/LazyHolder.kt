package core

import android.content.Context
import com.lorrafen.ads.AdNetwork
import lang.LazyValue

/**
 * A value of the application that is worked out once, when first read; [kind] says which. Kind
 * 7: the names of the ad networks, which the limits and the event logger share.
 */
class LazyHolder(private val context: Context, val kind: Int) {
    val lazyValue: LazyValue = LazyValue {
        when (kind) {
            7 -> AdNetwork.values().filter { it != AdNetwork.UNKNOWN }.map { it.value }
            else -> context.applicationContext
        }
    }
}
