package pricefloor

import g3.FormatUtils

/**
 * The floor that a post-bid load bids at, and the unit (placement) that it loads.
 */
data class PriceFloorInfo(val floor: FormatUtils?, val placementId: String?)
