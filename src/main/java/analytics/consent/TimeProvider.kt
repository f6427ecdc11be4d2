package analytics.consent

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData

/**
 * The analytics list mapper that the e-privacy manager uses.
 */
object TimeProvider : AnalyticsListMapper {
    override fun mapBooleanArrayToListState(
        purposes: List<AnalyticsData>,
        legInt: List<AnalyticsData>,
        value: Boolean,
    ): AnalyticsListState = AnalyticsListState(purposes.associateWith { value }, legInt.associateWith { value })
}
