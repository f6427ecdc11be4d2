package postbid

import android.app.Activity
import android.content.Context
import app.ads.request.AdRequestParams

/**
 * One post-bid request as its loaders get it: the activity that the ad loads for and the
 * request's parameters.
 */
open class BidContext(val activity: Activity, val params: AdRequestParams) {
    val context: Context
        get() = activity
}
