package consent.eprivacy

import analytics.consent.AnalyticsListState

/**
 * The analytics partners' consent state at the time the ad preferences were loaded.
 */
data class EPrivacyConsentState(val listState: AnalyticsListState)
