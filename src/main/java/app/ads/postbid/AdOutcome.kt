package app.ads.postbid

import com.lorrafen.ads.AdNetwork

/**
 * What one post-bid load gave: an ad ([AdLoadResult]) or a failure ([AdResult]), for the network
 * and unit ([requestId]) that was asked.
 */
sealed class AdOutcome {
    abstract val network: AdNetwork
    abstract val requestId: String
}
