package bidding

import com.lorrafen.ads.AdNetwork

/**
 * What a post-bid loader is set up with: the network that it loads for.
 */
data class AdapterConfig(val network: AdNetwork)
