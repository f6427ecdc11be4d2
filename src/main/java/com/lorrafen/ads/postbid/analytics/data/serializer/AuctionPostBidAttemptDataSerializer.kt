/*
 * Turns an auction's post-bid data into a JSON array with one element per bid attempt, in list
 * order, and an empty attempts list gives []. Each attempt is converted by a private Gson
 * instance, so its fields follow BidAttemptDataSerializer's layout.
 */
package com.lorrafen.ads.postbid.analytics.data.serializer

import com.google.gson.JsonSerializationContext

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import app.ads.auction.AuctionPostBidData
import app.ads.auction.BidAttemptData

internal class AuctionPostBidAttemptDataSerializer : JsonSerializer<AuctionPostBidData> {

    /**
     * Built on first use and then reused for every call; the passed serialization context is never
     * consulted.
     */
    private val gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(BidAttemptData::class.java, BidAttemptDataSerializer())
            .create()
    }

    override fun serialize(
        data: AuctionPostBidData,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = JsonArray().apply {
        data.attempts.forEach { attempt ->
            add(gson.toJsonTree(attempt, BidAttemptData::class.java))
        }
    }
}
