package util

import com.amazon.device.ads.DTBAdSize

/**
 * The size of an Amazon ad slot, in dp.
 */
object ObservableUtils {

    @JvmStatic
    fun widthOf(size: DTBAdSize): Int = size.width

    @JvmStatic
    fun heightOf(size: DTBAdSize): Int = size.height
}
