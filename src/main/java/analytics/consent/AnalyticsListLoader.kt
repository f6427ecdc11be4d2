/*
 * Reads the stored analytics list version once, at construction, and reports the result through
 * isLoaded.
 */
package analytics.consent

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import consent.gdpr.ConsentSettings as ConsentCache
import logging.LogConfig as ConsentLog
import rx.subject.MutableCompletableSubject
import java.util.logging.Level

internal class AnalyticsListLoader(settings: ConsentCache) {

    val isLoaded = MutableCompletableSubject()
    /**
     * Holds every AnalyticsData constant, in declaration order.
     */
    val analyticsList = AnalyticsData.values().toList()

    init {
        val preferences = settings.preferences
        runCatching {
            val listVersion = preferences.getInteger("analyticsListVersion").get().toInt()
            // A negative version is reset to 0 and signals onSuccess; 0 or above signals
            // onComplete instead.
            if (listVersion < 0) {
                preferences.getInteger("analyticsListVersion").set(0)
                isLoaded.onSuccess(Unit)
            } else {
                isLoaded.onComplete()
            }
            if (ConsentLog.isEnabled) {
                ConsentLog.logger.log(
                    Level.CONFIG,
                    "Ads analytics list info extracted, version=0, bool analytics count=${analyticsList.size}, "
                )
            }
        }.onFailure {
            // An exception before either signal leaves isLoaded unsignalled, and failures are only
            // logged.
            if (ConsentLog.isEnabled) {
                ConsentLog.logger.log(Level.SEVERE, "Can't extract ads analytics list info: ${it.message}")
            }
        }
    }

}
