package app.consent2

import app.nativead.DispatchLambda
import com.lorrafen.ads.fragmentation.MintegralFragment

/**
 * One consent consumer class for several callers, chosen by `kind`. `target` and `argument` are
 * cast per kind, and the value it is invoked with is the consent to hand on.
 * Kind 5: `target` is the Mintegral fragment; the consent state goes to the Mintegral SDK through
 * the fragment's safeCallOnBackgroundThread.
 */
class ConsentLambda(val kind: Int, val target: Any?, val argument: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            5 -> {
                val fragment = target as MintegralFragment
                fragment.safeCallOnBackgroundThread { DispatchLambda(13, value, fragment).invoke() }
            }
        }
        return Unit
    }
}
