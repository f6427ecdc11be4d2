package appcontext

import android.app.Application

/**
 * The context that work without an activity uses: the application's, with the mode it was made
 * for.
 */
class ContextSource(val context: Application, val mode: Int)
