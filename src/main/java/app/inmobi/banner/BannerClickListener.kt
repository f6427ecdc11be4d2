/*
 * Reports each InMobi banner click to the adapter by moving it to state 2; the click details are
 * ignored.
 */
package app.inmobi.banner

import app.ads.bidmachine.BannerAdapter
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener

class BannerClickListener(private val handler: BannerAdapter) : BannerAdEventListener() {
    override fun onAdClicked(ad: InMobiBanner, map: MutableMap<Any?, Any?>?) {
        handler.changeState(2)
    }
}
