package util

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import consent.analytics.legIntElements
import consent.analytics.purposeElements

/**
 * Picks the analytics elements that each kind of consent covers.
 */
object PrefsFactory {
    fun purposesOf(list: List<AnalyticsData>): List<AnalyticsData> = purposeElements(list)

    fun legIntOf(list: List<AnalyticsData>): List<AnalyticsData> = legIntElements(list)
}
