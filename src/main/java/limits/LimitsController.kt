package limits

import adtype.AdSlotConfig

/**
 * The most loads of each ad format ([limits], from the config) and the ad networks whose loads
 * count against them.
 */
class LimitsController(val limits: Map<AdSlotConfig, Int>, val networks: List<String>)
