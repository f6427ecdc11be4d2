package interstitial

import android.app.Activity
import java.util.concurrent.Callable

/**
 * The show steps of ShowInterstitial for a call from another thread, run on the main thread:
 * "success" or the issue.
 */
class InterstitialShowTask(
    val controller: InterstitialController,
    val placement: String,
    val activity: Activity
) : Callable<String> {

    override fun call(): String = controller.showCurrentAd(placement, activity)
}
