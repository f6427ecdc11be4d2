package unityads

import unity.UnityProvider

/**
 * The Unity Ads network as a post-bid source of one ad format: [kind] 1 the interstitial, 2 the
 * rewarded.
 */
class UnityPostBid(val provider: UnityProvider, val kind: Int)
