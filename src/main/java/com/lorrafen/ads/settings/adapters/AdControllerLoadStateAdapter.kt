/*
 * Converts an ad controller's load state to and from a flat JSON object with the keys type,
 * impression_id, provider, network and creative_id. Serialization writes each value as it is.
 * Deserialization accepts missing or unrecognised values and substitutes defaults, logging a
 * warning when AdLogger is enabled, so a partial object still rebuilds a state.
 */
package com.lorrafen.ads.settings.adapters

import adcontroller.AdControllerLoadState

import com.google.gson.JsonSerializationContext

import com.lorrafen.ads.AdNetwork
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializer

import adtype.AdProvider
import adtype.AdSlotConfig

import java.lang.reflect.Type
import java.util.logging.Level

import adslog.AdLogger

import com.moloco.sdk.internal.publisher.nativead.q_2

internal class AdControllerLoadStateAdapter :
    JsonSerializer<AdControllerLoadState>,
    JsonDeserializer<AdControllerLoadState> {

    /**
     * Method to serialize object to json object
     */
    override fun serialize(
        src: AdControllerLoadState,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
        addProperty("type", src.slotConfig.value)
        addProperty("impression_id", src.impressionId)
        // A null provider or network is written as a JSON null value, not left out as a missing
        // key.
        addProperty("provider", src.provider?.value)
        addProperty("network", src.network?.value)
        addProperty("creative_id", src.creativeId)
    }

    /**
     * Method to deserialize json element to created object
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AdControllerLoadState? {
        // A null or JsonNull input returns a null state instead of failing; any other element that
        // is not an object still throws from asJsonObject.
        val jsonObject = json?.let { if (it is JsonNull) null else it.asJsonObject }
                ?: return null

        val type = q_2.N(jsonObject, "type") ?: ""
        // An unrecognised type, for example "xyz", falls back to BANNER after the warning, and an
        // absent type is matched as the empty string first.
        val slotConfig = AdSlotConfig.values().firstOrNull { it.value == type }
                ?: let {
                    if (AdLogger.isEnabled) {
                        AdLogger.logger.log(Level.WARNING, "Can't get AdType from string: $type")
                    }
                    AdSlotConfig.BANNER
                }
        val impressionId = q_2.N(jsonObject, "impression_id") ?: ""
        // An absent or empty provider gives null, but a non-empty unknown value becomes MEDIATOR,
        // so only absence leaves the provider unset.
        val provider = q_2.N(jsonObject, "provider")?.takeIf { it.isNotEmpty() }?.let { providerStr ->
            AdProvider.values().firstOrNull { it.value == providerStr }
                ?: let {
                    if (AdLogger.isEnabled) {
                        AdLogger.logger.log(Level.WARNING, "Can't get AdProvider from string: $providerStr")
                    }
                    AdProvider.MEDIATOR
                }
        }
        val network = q_2.N(jsonObject, "network")?.takeIf { it.isNotEmpty() }?.let { networkStr ->
            AdNetwork.fromValue(networkStr)
        }
        val creativeId = q_2.N(jsonObject, "creative_id") ?: ""

        return AdControllerLoadState(
            slotConfig = slotConfig,
            impressionId = impressionId,
            provider = provider,
            network = network,
            creativeId = creativeId
        )
    }
}
