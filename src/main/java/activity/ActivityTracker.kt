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

    /**
     * The resumed activity, or null while none is (the ads controllers' name).
     */
    fun getResumedActivity(): Activity? = currentActivity()

    /**
     * The activity in the foreground, where an ad may show, or null while none is.
     */
    fun getForegroundActivity(): Activity? = currentActivity()
}
