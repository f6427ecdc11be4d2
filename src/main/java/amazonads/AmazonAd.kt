package amazonads

import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize

/**
 * An Amazon bid as the ad loaders see it: the SDK's response, the size that was asked for
 * (-1 when the request named none) and the first ad's slot id.
 */
class AmazonAd(val response: DTBAdResponse) {
    var adFormat: DTBAdSize? = null
    var width: Int = -1
    var height: Int = -1
    var slotUUID: String? = null
}
