package navigation

import android.content.Intent

/**
 * Opens an activity.
 */
data class OpenActivity(val intent: Intent) : NavigationAction()
