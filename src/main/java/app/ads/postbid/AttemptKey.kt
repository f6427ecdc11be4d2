package app.ads.postbid

import com.lorrafen.ads.AdNetwork

/**
 * Tells one post-bid attempt from another: the network, its unit and the request's own id.
 */
data class AttemptKey(val network: AdNetwork, val requestId: String, val requestUuid: String)
