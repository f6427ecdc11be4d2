package app.ads.postbid

import com.lorrafen.ads.AdNetwork

/**
 * A post-bid load that gave no ad, with the network's message.
 */
class AdResult(
    override val network: AdNetwork,
    override val requestId: String,
    val message: String?
) : AdOutcome() {
    override fun toString(): String = "AdResult($network, $requestId, $message)"
}
