package events

/**
 * Revenue that the analytics adapters report; [PurchaseInfo] is the kind that they know.
 */
interface RevenueData
