package consent.analytics

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData

/** The elements that ask for purpose consent. */
fun purposeElements(list: List<AnalyticsData>): List<AnalyticsData> = list.filter { it.purposes.isNotEmpty() }

/** The elements that may run under legitimate interest. */
fun legIntElements(list: List<AnalyticsData>): List<AnalyticsData> = list.filter { it.legIntPurposes.isNotEmpty() }
