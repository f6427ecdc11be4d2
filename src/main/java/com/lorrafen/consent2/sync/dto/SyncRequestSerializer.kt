/*
 * Builds the sync request body one member at a time: the scalar fields become properties, the
 * device goes through the context so that Gson's own adapters write it, and the signals Bundle is
 * walked into a nested object.
 */
package com.lorrafen.consent2.sync.dto

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import request.SyncRequest
import java.lang.reflect.Type

/**
 * Writes a [SyncRequest] as JSON; the modules' signals (a Bundle, which Gson can't read) become
 * one object of their keys.
 */
class SyncRequestSerializer : JsonSerializer<SyncRequest> {
    override fun serialize(src: SyncRequest, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val json = JsonObject()
        json.addProperty("appId", src.appId)
        json.addProperty("installationId", src.installationId)
        json.addProperty("sessionId", src.sessionId)
        json.addProperty("limitAdTracking", src.limitAdTracking)
        json.addProperty("moduleVersion", src.moduleVersion)
        json.add("device", context.serialize(src.device))
        json.addProperty("tcString", src.tcString)
        val signals = JsonObject()
        for (key in src.signals.keySet()) {
            // The untyped Bundle.get is needed because the signal values are of mixed types.
            @Suppress("DEPRECATION")
            val value = src.signals.get(key)
            signals.add(
                key,
                when (value) {
                    // Null values stay as JSON null, numbers and booleans keep their JSON types,
                    // and anything else, strings included, is written as its toString text.
                    null -> JsonNull.INSTANCE
                    is Number -> JsonPrimitive(value)
                    is Boolean -> JsonPrimitive(value)
                    else -> JsonPrimitive(value.toString())
                }
            )
        }
        json.add("signals", signals)
        return json
    }
}
