// Stand-in for Compose UI's ResourceFont (androidx.compose.ui.text.font, Android only): a font
// in the app's resources, with the weight and style (0 normal, 1 italic) it is drawn in.
package font

class ResourceFont(
    val resId: Int,
    val weight: FontWeight,
    val style: Int,
    val variationSettings: VariationSettings,
    val loadingStrategy: Int
) : Font
