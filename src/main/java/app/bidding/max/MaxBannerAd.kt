/*
 * Banner backed by one pooled MaxBannerView. Construction replaces the view's load callback with a
 * MaxBannerListener. show makes the view visible, and destroy detaches the view and clears its
 * loaded flag so the manager's pool can reuse it.
 */
package app.bidding.max

import android.view.View
import banner.BaseBanner
import priceceiling.PriceCeiling
import maxsdk.MaxImpressionData
import unitdata.AdUnitData

class MaxBannerAd(
    maxBannerView: MaxBannerView,
    unitDataProvider: MaxImpressionData,
    unitData: AdUnitData,
    priceCeiling: PriceCeiling
) : BaseBanner(unitDataProvider, unitData) {

    var maxBannerView: MaxBannerView? = maxBannerView

    override val isShowOnce: Boolean = true

    override val adView: View?
        get() = maxBannerView

    init {
        maxBannerView.setListener(MaxBannerListener(banner = this, priceCeiling))
    }

    /**
     * The view is made visible and true returned only when changeState(1) succeeds; after destroy
     * the view is null and the result is false.
     */
    override fun show(): Boolean {
        var result = false
        val view = maxBannerView
        if (view != null) {
            if (changeState(1)) {
                view.visibility = View.VISIBLE
                result = true
            }
        }
        return result
    }

    /**
     * The view stays in the container, hidden and emptied; clearing loaded frees it for the next
     * request.
     */
    override fun destroy() {
        maxBannerView?.run {
            setListener(null)
            visibility = View.GONE
            removeAllViews()
            loaded.set(false)
        }
        maxBannerView = null
        super.destroy()
    }
}
