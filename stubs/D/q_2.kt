// Stand-in for a Moloco SDK lambda: the content of a native ad template (kind 1), which fills the
// template and tells the visibility tracker that the template's data is shown.
package D

import androidx.compose.runtime.Composer
import com.moloco.sdk.internal.publisher.nativead.ui.templates.b_2

class q_2(private val data: b_2, private val tracker: fc.e_2, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        v.o_2.a(v.Y_2.a, composer, 0)
        tracker.a(data)
    }
}
