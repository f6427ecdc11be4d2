// Stand-in for Compose Material's lightColors (androidx.compose.material): a palette of ARGB
// colours; bit i of the mask keeps the default of the i-th colour.
package theme

object ColorPalettes {

    /** The light palette's main colours, as Material's defaults have them. */
    class Palette(val primary: Long, val secondary: Long, val background: Long)

    @JvmStatic
    fun create(primary: Long, secondary: Long, background: Long, mask: Int): Palette {
        return Palette(
            if (mask and 1 != 0) 0xFF6200EEL else primary,
            if (mask and 2 != 0) 0xFF03DAC6L else secondary,
            if (mask and 4 != 0) 0xFFFFFFFFL else background
        )
    }
}
