package com.lorrafen.ads.settings.adapters

import deviceinfo.DiskInfo
import deviceinfo.MemoryInfo

import com.google.gson.JsonSerializationContext as JsonContext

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
     * Keys written here must stay identical to the ones read in b, or stored data no longer reads
     * back.
     */
    override fun a(
        src: CrashMemoryData,
        typeOfSrc: Type,
        context: JsonContext
    ): JsonElement = src.run {
        JsonObject().apply {
            memory.run {
                l(available, "ram_available")
                l(total, "ram_total")
                l(threshold, "ram_threshold")
                add("ram_is_low", JsonPrimitive(isLow))
            }
            disk.run {
                l(available, "disk_available")
                l(total, "disk_total")
            }
        }
    }

    override fun b(
        json: JsonElement,
        typeOfT: Type,
        context: JsonContext
    ): CrashMemoryData = json.asJsonObject.run {
        // Nested memory and disk are rebuilt from the flat ram_* and disk_* keys written by a.
        CrashMemoryData(
                memory = MemoryInfo(
                        available = get("ram_available").g(),
                        total = get("ram_total").g(),
                        threshold = get("ram_threshold").g(),
                        isLow = get("ram_is_low").e()
                ),
                disk = DiskInfo(
                        available = get("disk_available").g(),
                        total = get("disk_total").g()
                )
        )
    }
}
