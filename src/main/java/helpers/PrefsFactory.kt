package helpers

import android.content.Context
import android.util.TypedValue

/**
 * Reads values of the current theme.
 */
object PrefsFactory {
    /**
     * The colour that the theme gives [attr], or null when the theme does not set it.
     */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int? {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return null
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
