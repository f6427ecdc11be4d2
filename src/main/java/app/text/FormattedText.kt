/*
 * Builds styled text from a string resource. Each #n placeholder takes the resolved n-th argument
 * (#1 gets args[0]), newlines become <br>, and the result is parsed as HTML.
 */
package app.text

import android.text.Spanned
import androidx.core.text.parseAsHtml
import richtext.Text

class FormattedText(private val titleId: Int, vararg val args: Text) : SpannedSource {
    fun toSpanned(resourceProvider: ResourceProvider): Spanned {
        var s: String = resourceProvider.getString(titleId)
        args.forEachIndexed { index, text ->
            s = s.replace("#${index + 1}", text.resolve(resourceProvider))
        }
        s = s.replace("\n", "<br>")
        return s.parseAsHtml()
    }
}
