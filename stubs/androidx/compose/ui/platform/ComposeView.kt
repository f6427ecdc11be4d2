// Stand-in for Compose UI's ComposeView (Android only; the desktop Compose jars don't have it): a
// view that holds the composable content that it is given. Compose UI's Android renderer isn't
// here, so the content is kept and not drawn; views added to it show as in any FrameLayout.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composer

class ComposeView(context: Context) : FrameLayout(context) {

    var content: ((Composer, Int) -> Any?)? = null
        private set

    fun setContent(content: (Composer, Int) -> Any?) {
        this.content = content
    }

    fun disposeComposition() {
        content = null
        removeAllViews()
    }
}
