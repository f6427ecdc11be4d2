package app.ads.postbid

import com.lorrafen.ads.AdNetwork

/**
 * A post-bid loader as the attempt tracker reads it: its network, the floor it bids at and its
 * place in the post-bid order.
 */
interface AdRequestHandler : AdAdapter {
    val networkName: AdNetwork
    val bidConfig: BidSettings
    val position: Int

    class BidSettings(val config: UnitSettings)

    class UnitSettings(val floor: Floor)

    class Floor(val price: Double)
}
