package adstats

import adsettings.AdsSettingsImpl
import io.reactivex.Observable
import settings.AdsSettings

/**
 * Adds each impression's revenue to this session's [revenueCounter] and to the lifetime revenue
 * in the settings. [impressionCount] is the config's count of impressions whose value is
 * reported (the settings keep it as the N-impression config count); [debug] is whether the app
 * is a debuggable build.
 */
class RevenueTracker(
    val impressionCount: Int,
    impressions: Observable<Any>,
    settings: AdsSettings,
    val revenueCounter: RevenueCounter,
    val debug: Boolean
) {
    private val adSettings = (settings as AdsSettingsImpl).adSettings

    init {
        adSettings.nImpressionConfigCount = impressionCount
        impressions.subscribe { impression ->
            val revenue = impressionRevenue(impression) ?: return@subscribe
            revenueCounter.add(revenue)
            val lifetime = adSettings.lifetimeRevenue
            lifetime.set(lifetime.get() + revenue)
        }
    }
}
