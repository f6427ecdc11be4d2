package androidx.appcompat.widget

import android.view.View
import app.dispatch2.AdPartnersFragment
import app.errors.UnexpectedValueException

/**
 * Work posted for a view; [kind] picks what runs. Kind 11 ends the partners screen's wait for
 * its first layout.
 */
class k_2(
    private val view: View,
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            11 -> (target as AdPartnersFragment).onFirstLayout()
            else -> throw UnexpectedValueException(kind)
        }
    }
}
