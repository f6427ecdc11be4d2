/*
 * Flattens an Android Bundle into a JSON object with one property per key, keeping strings,
 * numbers and booleans as JSON primitives.
 */
package com.lorrafen.analytics.ets.utils

import com.google.gson.JsonSerializationContext

import android.os.Bundle

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

internal class BundleSerializer : JsonSerializer<Bundle> {

    override fun serialize(src: Bundle, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            // Any other value, including a nested Bundle or null, is stored as its toString text,
            // so a null value becomes the string "null".
            src.keySet().map { key ->
                when (val value = src.get(key)) {
                    is String -> addProperty(key, value)
                    is Number -> addProperty(key, value)
                    is Boolean -> addProperty(key, value)
                    else -> addProperty(key, value.toString())
                }
            }
        }

}
