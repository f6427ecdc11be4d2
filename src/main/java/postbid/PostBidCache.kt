package postbid

import adrequest.AdRequest
import java.util.concurrent.ConcurrentHashMap

/**
 * The post-bid requests under way and their results, both keyed by the request's key.
 */
class PostBidCache {
    @JvmField
    val requests = ConcurrentHashMap<String, AdRequest>()

    @JvmField
    val results = ConcurrentHashMap<String, Any>()
}
