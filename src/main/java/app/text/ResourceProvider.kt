/*
 * Wraps a Context for string lookups. getFormattedString replaces #1, #2 and so on in order, so
 * values[0] fills #1, and placeholders without values stay as written.
 */
package app.text

import android.content.Context

class ResourceProvider(val context: Context) {

    fun getString(titleId: Int): String = context.resources.getString(titleId)

    fun getFormattedString(titleId: Int, vararg values: String): String {
        var result = context.getString(titleId)
        values.forEachIndexed { index, value ->
            result = result.replace("#${index + 1}", value)
        }
        return result
    }
}
