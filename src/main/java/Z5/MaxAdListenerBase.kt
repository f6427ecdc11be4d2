package Z5

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

/**
 * A MAX rewarded listener for a load: only the load's two callbacks matter to it. The show's
 * callbacks go to the loaded ad ([LoadFlow]), which sets its own listener.
 */
abstract class MaxAdListenerBase : MaxRewardedAdListener {

    override fun onAdDisplayed(ad: MaxAd) = Unit

    override fun onAdHidden(ad: MaxAd) = Unit

    override fun onAdClicked(ad: MaxAd) = Unit

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = Unit

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) = Unit
}
