package events

/**
 * A purchase's revenue: its [type] (1 for an in-app purchase), the [amount] and its ISO 4217
 * [currency].
 */
class PurchaseInfo(val type: Int, val amount: Double, val currency: String) : RevenueData
