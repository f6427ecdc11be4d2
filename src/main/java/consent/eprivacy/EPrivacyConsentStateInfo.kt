/*
 * Carries one AnalyticsListState; ConsentManager's base class is typed on it.
 */
package consent.eprivacy

import analytics.consent.AnalyticsListState

public data class EPrivacyConsentStateInfo(val analyticsListStateInfo: AnalyticsListState)
