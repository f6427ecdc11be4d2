package com.moloco.sdk.internal.publisher.nativead

import com.google.gson.JsonObject

/**
 * Static helpers that the decompiled code calls under short names; each hands on to the library.
 */
object q_2 {

    // com/lorrafen/ads/settings/adapters: the member's string, or null when it is missing or JSON
    // null.
    @JvmStatic
    fun N(json: JsonObject, key: String): String? {
        val element = json.get(key)
        return if (element == null || element.isJsonNull) null else element.asString
    }
}
