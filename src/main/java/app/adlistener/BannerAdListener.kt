package app.adlistener

import banner.overlay.BannerAdBase
import com.google.android.gms.ads.AdListener

/**
 * A shown Google banner's listener: a click moves the [banner] to its clicked state.
 */
class BannerAdListener(private val banner: BannerAdBase) : AdListener() {
    override fun onAdClicked() {
        banner.changeState(2)
    }
}
