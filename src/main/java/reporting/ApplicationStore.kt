package reporting

import android.content.Context
import app.coroutines.ConsentScope
import app.state.AppStateCollector
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import consent.gdpr.ConsentSettings
import identification.Identification
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Whether the user limits ad tracking, as Play services' advertising id reports it, kept in the
 * application settings so that it is known at once on the next start. It is read again on the io
 * scheduler at construction and each time the app comes to the foreground.
 */
class ApplicationStore(
    applicationTracker: AppStateCollector,
    private val settings: ConsentSettings,
    identification: Identification?,
) {
    private val latPreference = settings.store.getBoolean("limitAdTracking")

    init {
        readLimitAdTracking()
        applicationTracker.buildStateFlow(false)
            .filter { it == APP_STATE_FOREGROUND }
            .onEach { readLimitAdTracking() }
            .launchIn(ConsentScope)
    }

    private fun readLimitAdTracking() {
        val context: Context = settings.context
        Observable.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled }
            .subscribeOn(Schedulers.io())
            .subscribe({ if (it != latPreference.get() || !latPreference.isSet()) latPreference.set(it) }, {})
    }

    fun isLimitAdTrackingEnabled(): Boolean = latPreference.get()

    /** The flag now, then each change. */
    val latEnabledObservable: Observable<Boolean> get() = latPreference.asObservable()

    /** A value for each change of what the store holds. */
    val changes: Observable<Boolean> get() = latEnabledObservable
}

/** The app state that AppStateCollector reports when the app is in the foreground. */
private const val APP_STATE_FOREGROUND = 101
