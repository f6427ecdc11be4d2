package bidding

import android.app.Activity
import postbid.BidContext

/**
 * A banner's post-bid request: a [BidContext] for the impression that it is for
 * ([impressionId]), with the request's own id ([requestId]), which the loaded ads keep.
 */
class AdRequestParams(
    activity: Activity,
    params: app.ads.request.AdRequestParams,
    val impressionId: Any?,
    val requestId: String
) : BidContext(activity, params)
