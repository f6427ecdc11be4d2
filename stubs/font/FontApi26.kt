// Stand-in for Compose UI's API 26 font loader (androidx.compose.ui.text.font, Android only):
// reads a resource font with Resources.getFont.
package font

import android.content.Context
import android.graphics.Typeface

class FontApi26 {

    fun load(context: Context, font: ResourceFont): Typeface = context.resources.getFont(font.resId)

    companion object {
        @JvmField
        val INSTANCE = FontApi26()
    }
}
