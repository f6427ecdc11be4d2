package analytics.consent

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import consent.analytics.legIntElements
import consent.analytics.purposeElements

/**
 * @param purposesConsent consent for purposes.
 * @param legIntConsent Leg-int purposes consent, used for analytics data elements that have a leg-int purpose.
 */
data class AnalyticsListState(
    val purposesConsent: Map<AnalyticsData, Boolean>,
    val legIntConsent: Map<AnalyticsData, Boolean>,
) {

    companion object {

        /**
         * Purposes refused but leg-int granted, so only elements with a leg-int purpose resolve to
         * true.
         */
        @JvmField
        val LEG_INT_ONLY_CONSENT =
            AnalyticsListState(
                purposesConsent = purposeElements(AnalyticsData.analyticsList).associateWith { false },
                legIntConsent = legIntElements(AnalyticsData.analyticsList).associateWith { true },
            )

        @JvmField
        val NO_CONSENT =
            AnalyticsListState(
                purposesConsent = purposeElements(AnalyticsData.analyticsList).associateWith { false },
                legIntConsent = legIntElements(AnalyticsData.analyticsList).associateWith { false },
            )

        /**
         * Every purpose and leg-int entry is true, so every element resolves to true.
         */
        @JvmField
        val FULL_CONSENT =
            AnalyticsListState(
                purposesConsent = purposeElements(AnalyticsData.analyticsList).associateWith { true },
                legIntConsent = legIntElements(AnalyticsData.analyticsList).associateWith { true },
            )

    }

    /**
     * Summarized result state. Calculates resulting consent for every element based on purpose and leg-int state.
     */
    val resolvedConsent = AnalyticsData.values().associateWith { element ->
        if (element.legIntPurposes.isEmpty()) {
            // Without leg-int purposes only purpose consent counts; a missing key resolves to
            // false, not an error.
            purposesConsent[element] == true
        } else {
            // Data element has at least one leg-int purpose
            legIntConsent[element] == true || purposesConsent[element] == true
        }
    }

    /**
     * Lists only the two input maps; resolvedConsent is derived from them.
     */
    override fun toString(): String =
        "AnalyticsListStateInfo(purposesConsent=$purposesConsent, legIntConsent=$legIntConsent)"

}
