/*
 * Writes one bid attempt as a flat JSON object in which six core fields always appear and the rest
 * appear only when they carry information.
 */
package com.lorrafen.ads.postbid.analytics.data.serializer

import com.google.gson.JsonSerializationContext

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import app.ads.auction.BidAttemptData

internal class BidAttemptDataSerializer : JsonSerializer<BidAttemptData> {

    override fun serialize(
        data: BidAttemptData,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = JsonObject().apply {
        addProperty("network", data.network)
        addProperty("networkPlacement", data.networkPlacement)
        addProperty("start", data.start)
        addProperty("delta", data.delta)
        addProperty("step", data.step)
        addProperty("priority", data.priority)
        // Optional keys are omitted rather than written empty: issue and reused appear only when
        // non-null, successful only when true and then as the number 1, and cpm only above 0.0, so
        // a failed attempt with cpm 0.0 has neither key.
        if (data.issue != null) addProperty("issue", data.issue)
        if (data.successful) addProperty("successful", 1)
        if (data.cpm > 0.0) addProperty("cpm", data.cpm)
        if (data.reused != null) addProperty("reused", data.reused)
    }
}
