package amazonads

/**
 * A failed Amazon bid: the SDK's error code and message, and the loader that made the request.
 */
data class AmazonAdError(val code: Int, val message: String, val adLoader: Any?)
