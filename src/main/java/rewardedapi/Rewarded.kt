package rewardedapi

import android.app.Activity
import interstitialapi.Interstitial

/**
 * A loaded rewarded ad as the controller holds it: a full-screen ad that shows at a placement.
 */
interface Rewarded : Interstitial {
    fun show(placement: String, activity: Activity): Boolean
}
