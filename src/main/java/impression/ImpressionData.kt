package impression

import com.lorrafen.ads.AdNetwork

/**
 * What an ad was loaded for and what it pays: the network that filled it, its unit and the
 * revenue of one impression.
 */
interface ImpressionData {
    val network: AdNetwork
    val adUnitId: String

    /**
     * The revenue of one impression, in dollars.
     */
    val revenue: Double

    /**
     * The price of a thousand impressions, which the auctions compare.
     */
    val cpm: Double
        get() = revenue * 1000.0
}
