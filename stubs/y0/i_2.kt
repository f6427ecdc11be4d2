// Stand-in for a Moloco SDK lambda: the restart of a composable, which composes it again with the
// same arguments (kind 2 the native ad template, else the companion ad).
package y0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ads.helpers.CompanionAd
import app.ads.helpers.NativeAdTemplate
import com.moloco.sdk.internal.publisher.nativead.ui.templates.b_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.l_2

class i_2(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int = 0,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        if (kind == 2) {
            NativeAdTemplate(a as Modifier?, b as b_2, c as fc.e_2, composer, changed or 1, defaults)
        } else {
            CompanionAd(a as l_2, b as Function0<Unit>?, c as Modifier?, composer, changed or 1, defaults)
        }
    }
}
