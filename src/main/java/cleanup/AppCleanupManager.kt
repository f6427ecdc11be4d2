package cleanup

import android.app.ActivityManager

/**
 * Deletes the app's data when the user asks for it on the privacy settings page:
 * [activityManager] clears it and ends the app.
 */
class AppCleanupManager(val activityManager: ActivityManager)
