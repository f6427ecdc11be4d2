// Stand-in for Compose UI's FontVariation.Settings (androidx.compose.ui.text.font): the axis
// values that a variable font is drawn with.
package font

class VariationSettings(vararg settings: Setting) {

    val settings: List<Setting> = settings.toList()

    /** One axis, by its four-letter tag, and its value. */
    class Setting(val axisName: String, val value: Float)
}
