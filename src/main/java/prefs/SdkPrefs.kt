package prefs

import android.content.Context
import consent.ConsentStore
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The user's analytics settings, kept across starts: whether the user allows tracking.
 */
class SdkPrefs(context: Context) : ConsentStore {

    /**
     * The settings at one moment.
     */
    class Values(val isTrackingEnabled: Boolean)

    private val prefs = context.getSharedPreferences("ets_sdk_prefs", Context.MODE_PRIVATE)

    private val values = BehaviorSubject.createDefault(Values(prefs.getBoolean(KEY_TRACKING, true)))

    fun observe(): Observable<Values> = values

    fun setTrackingEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_TRACKING, enabled).apply()
        values.onNext(Values(enabled))
    }

    private companion object {
        const val KEY_TRACKING = "tracking_enabled"
    }
}
