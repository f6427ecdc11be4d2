/*
 * Forwards BidMachine banner clicks to the owning adapter as changeState(2).
 */
package app.ads.bidmachine

import io.bidmachine.banner.BannerView
import io.bidmachine.banner.SimpleBannerListener

class BannerClickForwarder(val owner: BannerAdapter) : SimpleBannerListener() {
    override fun onAdClicked(ad: BannerView) {
        owner.changeState(2)
    }
}
