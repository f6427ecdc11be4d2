// Stand-in for Compose UI's AndroidFontResolveInterceptor (androidx.compose.ui.text.font, Android
// only): holds the system's font weight adjustment (bold text), added to requested weights.
package font

class WeightAdjustmentInterceptor(val adjustment: Int)
