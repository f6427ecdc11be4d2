package amazon

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdResponse

/**
 * The end of an Amazon bid request: the SDK's response, or its error.
 */
sealed class BidResult {
    class Success(val response: DTBAdResponse) : BidResult()

    class Error(val error: AdError) : BidResult()
}
