package unitytag

/**
 * Selects the Unity Ads constructor of the rewarded post-bid loader.
 */
class UnityRewardedTag
