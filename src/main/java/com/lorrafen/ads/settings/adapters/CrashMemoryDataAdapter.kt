/*
 * Stores crash-time memory and disk figures as one flat JSON object and reads that object back
 * into CrashMemoryData. Serialization flattens the nested memory and disk parts under ram_ and
 * disk_ prefixes, which gives six keys in total.
 */
package com.lorrafen.ads.settings.adapters

import deviceinfo.DiskInfo
import deviceinfo.MemoryInfo

import com.google.gson.JsonSerializationContext

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import crashdata.CrashMemoryData

internal class CrashMemoryDataAdapter :
        JsonSerializer<CrashMemoryData>,
        JsonDeserializer<CrashMemoryData> {

    /**
     * Keys written here must stay identical to the ones read in deserialize, or stored data no
     * longer reads back.
     */
    override fun serialize(
        src: CrashMemoryData,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = src.run {
        JsonObject().apply {
            memory.run {
                // Unqualified names resolve to the innermost receiver first, so available and
                // total are memory's fields here and disk's fields in the block below.
                addProperty("ram_available", available)
                addProperty("ram_total", total)
                addProperty("ram_threshold", threshold)
                add("ram_is_low", JsonPrimitive(isLow))
            }
            disk.run {
                addProperty("disk_available", available)
                addProperty("disk_total", total)
            }
        }
    }

    /**
     * No defaults apply on this path: a missing key makes get return null, and calling asLong or
     * asBoolean on that null throws, as does a value that cannot be read as a number.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CrashMemoryData = json.asJsonObject.run {
        // Nested memory and disk are rebuilt from the flat ram_* and disk_* keys written by serialize.
        CrashMemoryData(
                memory = MemoryInfo(
                        available = get("ram_available").asLong,
                        total = get("ram_total").asLong,
                        threshold = get("ram_threshold").asLong,
                        isLow = get("ram_is_low").asBoolean
                ),
                disk = DiskInfo(
                        available = get("disk_available").asLong,
                        total = get("disk_total").asLong
                )
        )
    }
}
