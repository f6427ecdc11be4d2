package app.analytics.event

import android.os.Bundle

/**
 * One ad revenue to report: its kind, the attribution token, extra parameters, the amount in
 * [currency], and the network, network placement and placement of the ad that earned it.
 */
class RevenueEvent(
    val kind: Int,
    val token: String,
    val parameters: Bundle,
    val revenue: Double,
    val currency: String,
    val network: String,
    val networkPlacement: String,
    val placement: String
)
