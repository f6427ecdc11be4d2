package analytics.consent

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData

/**
 * Builds an analytics list state from the elements asked for.
 */
interface AnalyticsListMapper {
    /** Each of [purposes] and [legInt] with the one consent [value]. */
    fun mapBooleanArrayToListState(
        purposes: List<AnalyticsData>,
        legInt: List<AnalyticsData>,
        value: Boolean,
    ): AnalyticsListState
}
