package adresult

import com.amazon.device.ads.AdError

/**
 * An Amazon bid request that failed, with the SDK's error.
 */
data class AdResponseFailure(val error: AdError)
