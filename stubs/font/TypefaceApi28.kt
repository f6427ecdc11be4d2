// Stand-in for Compose UI's API 28 typeface helper (androidx.compose.ui.text.font, Android only):
// hands on to Typeface.create with an exact weight.
package font

import android.graphics.Typeface

class TypefaceApi28 {

    fun create(typeface: Typeface, weight: Int, italic: Boolean): Typeface = Typeface.create(typeface, weight, italic)

    companion object {
        @JvmField
        val INSTANCE = TypefaceApi28()
    }
}
