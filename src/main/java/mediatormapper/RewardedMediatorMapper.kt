package mediatormapper

import adtype.AdSlotConfig

/**
 * Maps the rewarded format's mediator section.
 */
class RewardedMediatorMapper : InterstitialMediatorMapper(AdSlotConfig.REWARDED)
