// Stand-in for Compose UI's AndroidFontLoader (androidx.compose.ui.text.font, Android only): the
// loader of resource fonts, made with the app's context.
package font

import android.content.Context

class ContextFontLoader(context: Context) {

    val context: Context = context.applicationContext ?: context
}
