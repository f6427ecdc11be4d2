package adresult

import com.amazon.device.ads.DTBAdResponse

/**
 * An Amazon bid request that was answered with a response.
 */
data class AdResponseSuccess(val response: DTBAdResponse)
