package interstitialmapping

import interstitial.InterstitialProvider

/**
 * Maps the config part that the provider hands out; kind tells apart the mappings that share this class.
 */
class InterstitialMapper(
    val provider: InterstitialProvider,
    val kind: Int
)
