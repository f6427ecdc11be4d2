package app.config

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens the app's private shared preferences by name.
 */
object PrefsFactory {

    @JvmStatic
    fun openPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
