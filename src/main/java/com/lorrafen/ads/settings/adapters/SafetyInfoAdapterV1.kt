/*
 * Writes ad safety details as a JSON object and reads them back into SafetyInfo, and a null on
 * either side maps to JSON null and back. The serializer takes the SafetyAdSource type but reads
 * its fields only from SafetyInfo. Deserialization fills every absent string with an empty one, so
 * a partial object still produces a SafetyInfo.
 */
package com.lorrafen.ads.settings.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonSerializationContext

import com.lorrafen.ads.AdNetwork
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializer

import adid.AdId

import java.lang.reflect.Type

import com.moloco.sdk.internal.publisher.nativead.q_2

import safety.SafetyAdSource
import safety.SafetyInfo

/**
 * Gson serializer/deserializer for [SafetyAdSource].
 */
internal class SafetyInfoAdapterV1 :
        JsonSerializer<SafetyAdSource?>,
        JsonDeserializer<SafetyInfo?> {

    /**
     * Serialize as a null if [src] is null.
     */
    override fun serialize(
        src: SafetyAdSource?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? = if (src == null) {
        JsonNull.INSTANCE
    } else {
        JsonObject().apply {
            // The cast requires every non-null source to be a SafetyInfo; any other SafetyAdSource
            // implementation throws ClassCastException here.
            val src = src as SafetyInfo
            addProperty("id", src.adId.id)
            addProperty("type", src.type)
            addProperty("creative_id", src.creativeId)
            addProperty("ad_source", src.adSource)
            addProperty("network", src.network.value)
            addProperty("placement", src.placement)
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SafetyInfo? = if (json == null || json is JsonNull) {
        null
    } else {
        json.asJsonObject.run {
            // A missing id produces an AdId that wraps the empty string, not a null ad id.
            val adId = q_2.N(this, "id").let { adId ->
                AdId(adId ?: "")
            }
            val type = q_2.N(this, "type") ?: ""
            val creativeId = q_2.N(this, "creative_id") ?: ""
            val adSource = q_2.N(this, "ad_source") ?: ""
            // An absent network is passed to AdNetwork.fromValue as the empty string, so the
            // resulting network depends on fromValue.
            val network = q_2.N(this, "network").let { networkStr ->
                AdNetwork.fromValue(networkStr ?: "")
            }
            val placement = q_2.N(this, "placement") ?: ""

            SafetyInfo(
                    adId = adId,
                    type = type,
                    creativeId = creativeId,
                    adSource = adSource,
                    network = network,
                    placement = placement,
            )
        }
    }
}
