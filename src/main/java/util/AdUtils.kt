package util

import adplacement.Placement
import adtype.AdSlotConfig
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.applovin.mediation.MaxAd
import loading.AdRequestParams
import maxsdk.MaxImpressionData

/**
 * What the MAX banner parts share: the activity behind a context, and an ad's impression data.
 */
object AdUtils {

    /**
     * The activity that [context] is or wraps; null for the application's context.
     */
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    fun createImpressionData(
        ad: MaxAd,
        adType: AdSlotConfig,
        placement: Placement,
        loadTimestamp: Long,
        showTimestamp: Long,
        auctionInfo: AdRequestParams.AuctionInfo,
        extra: Any?
    ): MaxImpressionData = MaxImpressionData(ad, adType, placement, loadTimestamp, showTimestamp, auctionInfo, extra)
}
