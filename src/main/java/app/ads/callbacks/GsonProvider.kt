/*
 * Supplies Gson as a function object, which lets it serve as a lazy initializer.
 * AuctionPostBidData is serialized through the attempt-data serializer, and each call builds a new
 * instance.
 */
package app.ads.callbacks

import app.ads.auction.AuctionPostBidData
import com.lorrafen.ads.postbid.analytics.data.serializer.AuctionPostBidAttemptDataSerializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider : () -> Gson {

        override fun invoke(): Gson = GsonBuilder()
            .registerTypeAdapter(
                AuctionPostBidData::class.java,
                AuctionPostBidAttemptDataSerializer()
            )
            .create()
    }
