package interstitialstate

import interstitialapi.Interstitial
import io.reactivex.subjects.BehaviorSubject

/**
 * Ties an ad's state subject to the ad: the subject lives while the ad does, also when nothing
 * but the network's callbacks reaches the ad.
 */
class StateFixImpl(
    val interstitial: Interstitial,
    val subject: BehaviorSubject<Int>
) : StateFix
