// Stand-in for Compose Material's MaterialTheme (androidx.compose.material) in its compiled form:
// makes the palette current while the content composes.
package material

import runtime.UiComposer
import theme.ColorPalettes

object ThemeWrappers {

    /** The palette of the theme that is composing, or null outside one. */
    @JvmField
    var current: ColorPalettes.Palette? = null

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun wrap(
        colors: ColorPalettes.Palette,
        typography: Any?,
        shapes: Any?,
        content: Function2<*, *, *>,
        composer: UiComposer,
        changed: Int,
        defaults: Int
    ) {
        val previous = current
        current = colors
        try {
            (content as (UiComposer, Int) -> Unit).invoke(composer, (changed shr 9) and 0xe)
        } finally {
            current = previous
        }
    }
}
