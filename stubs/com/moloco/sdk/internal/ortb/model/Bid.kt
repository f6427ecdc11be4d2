// Stand-in for the Moloco SDK's OpenRTB bid: the ad markup and price of a bid response's first bid.
package com.moloco.sdk.internal.ortb.model

import org.json.JSONException
import org.json.JSONObject

class Bid(val adm: String, val price: Float) {

    companion object {
        /** The first bid of the response's first seat; null when the response holds none. */
        fun fromBidResponse(bidResponseJson: String): Bid? = try {
            JSONObject(bidResponseJson).optJSONArray("seatbid")?.optJSONObject(0)
                ?.optJSONArray("bid")?.optJSONObject(0)
                ?.let { bid -> Bid(bid.getString("adm"), bid.optDouble("price", 0.0).toFloat()) }
        } catch (e: JSONException) {
            null
        }
    }
}
