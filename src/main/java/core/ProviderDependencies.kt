package core

import activity.ActivityTracker
import android.app.Application
import time.AppCalendar

/**
 * What every ad network provider is built with: the application, the activity tracker, the
 * analytics service and the clock.
 */
class ProviderDependencies {
    lateinit var application: Application
    lateinit var activityTracker: ActivityTracker
    var analytics: Any? = null
    lateinit var calendar: AppCalendar
}
