/*
 * Turns one waterfall network attempt into a flat JSON object holding the network name, placement,
 * delta and price, with the price written under the key "cpm".
 */
package com.lorrafen.ads.controller.analytics.waterfall

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import app.waterfall.WaterfallNetworkAttempt

internal class WaterfallNetworkAttemptSerializer : JsonSerializer<WaterfallNetworkAttempt> {
    override fun serialize(
        data: WaterfallNetworkAttempt,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val jsonObject = JsonObject()
        jsonObject.addProperty("networkName", data.networkName)
        jsonObject.addProperty("networkPlacement", data.networkPlacement)
        jsonObject.addProperty("delta", data.delta)
        // The success flag is written only as 1 and left out on failure, so readers must treat a
        // missing "successful" key as unsuccessful.
        if (data.isSuccess) {
            jsonObject.addProperty("successful", 1)
        }
        jsonObject.addProperty("cpm", data.price)
        return jsonObject
    }
}
