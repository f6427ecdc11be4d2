package reporting

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import consent.gdpr.ConsentSettings
import identification.Identification
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Whether the user limits ad tracking, as Play services' advertising id reports it, kept in the
 * application settings so that it is known at once on the next start. It is read again on the io
 * scheduler at construction.
 */
class ApplicationStore(
    applicationTracker: Any?,
    private val settings: ConsentSettings,
    identification: Identification?,
) {
    private val latPreference = settings.store.getBoolean("limitAdTracking")

    init {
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
