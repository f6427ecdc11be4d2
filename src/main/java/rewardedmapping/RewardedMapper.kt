package rewardedmapping

import rewarded.RewardedProvider

/**
 * Maps the config part that the provider hands out; kind tells apart the mappings that share this class.
 */
class RewardedMapper(
    val provider: RewardedProvider,
    val kind: Int
)
