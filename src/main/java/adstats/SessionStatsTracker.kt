package adstats

import adsettings.AdsSettingsImpl
import io.reactivex.Observable
import settings.AdsSettings
import time.AppCalendar

/**
 * Counts each impression that the ad controllers send: in this session's [impressionCounter]
 * and in the settings' count since the app was installed. [debug] is whether the app is a
 * debuggable build.
 */
class SessionStatsTracker(
    settings: AdsSettings,
    val sessionTracker: Any?,
    impressions: Observable<Any>,
    val debug: Boolean,
    val calendar: AppCalendar,
    val impressionCounter: ImpressionCounter
) {
    private val adSettings = (settings as AdsSettingsImpl).adSettings

    init {
        impressions.filter { impressionRevenue(it) != null }.subscribe {
            impressionCounter.increment()
            adSettings.nImpressionCount += 1
        }
    }
}
