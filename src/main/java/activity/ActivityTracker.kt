package activity

import android.app.Activity

/**
 * Knows the activity that the user sees now.
 */
interface ActivityTracker {
    /**
     * The resumed activity, or null while none is.
     */
    fun currentActivity(): Activity?
}
