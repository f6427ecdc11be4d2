// Stand-in for Compose UI's per-thread Paint (androidx.compose.ui.text.font, Android only), which
// variable-font settings are applied through.
package font

import android.graphics.Paint

object PaintCache {

    @JvmField
    val THREAD_LOCAL_PAINT = ThreadLocal<Paint>()
}
