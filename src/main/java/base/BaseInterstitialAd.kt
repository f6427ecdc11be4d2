package base

import ads.interstitial.BaseInterstitialListener
import android.app.Activity

/**
 * An interstitial that shows itself in an activity and tells [listener] how its show went; show
 * gives false when it couldn't start.
 */
abstract class BaseInterstitialAd {
    var listener: BaseInterstitialListener? = null

    abstract fun show(activity: Activity): Boolean
}
