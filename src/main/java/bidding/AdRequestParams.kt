package bidding

/**
 * A banner's post-bid request: the impression that it is for ([impressionId]) and the request's
 * own id ([requestId]), which the loaded ads keep.
 */
data class AdRequestParams(val impressionId: Any?, val requestId: String) : BidContext {

    // app/inmobi, app/nativebanner: the same values, as they name them.
    val details: Any?
        get() = impressionId

    val requestParams: Any?
        get() = impressionId

    val adUnitId: String
        get() = requestId
}
