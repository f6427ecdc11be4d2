package com.lorrafen.consent2.agreement.gdpr.analyticslist

import com.lorrafen.consent2.R

/**
 * The analytics services that the user's e-privacy consent covers, each with the IAB purposes it
 * needs consent for and those it may use under legitimate interest.
 */
enum class AnalyticsData(
    val titleResId: Int,
    val purposes: List<Int>,
    val legIntPurposes: List<Int>,
    val privacyPolicyUrl: String?,
) {
    ADJUST(R.string.eb_consent_analytics_adjust, listOf(1, 7, 9), listOf(7, 9), "https://www.adjust.com/terms/privacy-policy/"),
    FIREBASE(R.string.eb_consent_analytics_firebase, listOf(1, 8, 9, 10), listOf(8, 9, 10), "https://firebase.google.com/support/privacy");

    companion object {
        @JvmField
        val analyticsList: List<AnalyticsData> = values().toList()
    }
}
