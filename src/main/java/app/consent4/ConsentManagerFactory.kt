/*
 * Function object that builds a new ConsentManager, and so starts a new initializer, on each call.
 */
package app.consent4

import android.content.Context

object ConsentManagerFactory : (Context) -> ConsentManager {
    override fun invoke(context: Context): ConsentManager {
        return ConsentManager(context)
    }
}
