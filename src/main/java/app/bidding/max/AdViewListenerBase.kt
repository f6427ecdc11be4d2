/*
 * Base MAX banner listener whose callbacks all do nothing. Subclasses may override load,
 * load-failure, display and click, while collapse, display-failure, expand and hidden stay no-ops.
 */
package app.bidding.max

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

abstract class AdViewListenerBase : MaxAdViewAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        // no-op
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // no-op
    }

    override fun onAdDisplayed(ad: MaxAd) {
        // no-op
    }

    override fun onAdClicked(ad: MaxAd) {
        // no-op
    }

    /**
     * The four final overrides below can't be replaced, so any state change a subclass needs must
     * come from the four open callbacks.
     */
    final override fun onAdCollapsed(ad: MaxAd) {
        // no-op
    }

    final override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // no-op
    }

    final override fun onAdExpanded(ad: MaxAd) {
        // no-op
    }

    final override fun onAdHidden(ad: MaxAd) {
        // no-op
    }
}
