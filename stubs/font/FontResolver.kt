// Stand-in for Compose UI's font family resolver (androidx.compose.ui.text.font): the loader and
// the weight interceptor that fonts are resolved with.
package font

class FontResolver(val loader: ContextFontLoader, val interceptor: WeightAdjustmentInterceptor)
