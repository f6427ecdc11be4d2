package com.lorrafen.ads.postbid.analytics.data.serializer

import com.google.gson.JsonSerializationContext as JsonContext

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import postbid.BidAttemptData

internal class BidAttemptDataSerializer : JsonSerializer<BidAttemptData> {

    override fun a(
        data: BidAttemptData,
        typeOfSrc: Type?,
        context: JsonContext?
    ): JsonElement = JsonObject().apply {
        addProperty("network", data.network)
        addProperty("networkPlacement", data.networkPlacement)
        l(data.start, "start")
        l(data.delta, "delta")
        l(data.step, "step")
        l(data.priority, "priority")
        // Optional fields are left out rather than written empty: issue and reused only when
        // non-null, cpm only when above zero.
        if (data.issue != null) addProperty("issue", data.issue)
        // Success is written as 1 and omitted when false, so a missing key means unsuccessful.
        if (data.successful) l(1, "successful")
        if (data.cpm > 0.0) l(data.cpm, "cpm")
        if (data.reused != null) l(data.reused, "reused")
    }
}
