package amazonads

import com.amazon.device.ads.DTBAdSize

/**
 * One Amazon bid request: the size asked for, and who hears its result.
 */
class AmazonAdRequest(val adFormat: DTBAdSize?, val listener: Listener?) {

    interface Listener {
        fun onSuccess(ad: AmazonAd)

        fun onFailure(error: AmazonAdError)
    }
}
