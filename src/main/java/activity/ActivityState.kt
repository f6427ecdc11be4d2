package activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Follows the app's activities through their lifecycle callbacks. [activities] maps each living
 * activity to -1 while it is started (visible) and to 0 while it is not.
 */
class ActivityState : ActivityTracker, Application.ActivityLifecycleCallbacks {

    val activities = MutableStateFlow<Map<Int, Int>>(emptyMap())

    /**
     * How many activities are started now.
     */
    val activityCount: Int
        get() = activities.value.values.count { it < 0 }

    private var resumed: WeakReference<Activity>? = null

    override fun currentActivity(): Activity? = resumed?.get()

    private fun put(activity: Activity, value: Int?) {
        val key = System.identityHashCode(activity)
        synchronized(this) {
            activities.value = if (value == null) activities.value - key else activities.value + (key to value)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = put(activity, 0)

    override fun onActivityStarted(activity: Activity) = put(activity, -1)

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumed?.get() === activity) {
            resumed = null
        }
    }

    override fun onActivityStopped(activity: Activity) = put(activity, 0)

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) = put(activity, null)
}
