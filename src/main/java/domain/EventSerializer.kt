/*
 * Holds one Gson whose adapter serializes Bundle and any Bundle subclass; all other types keep
 * Gson's default handling.
 */
package domain

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorrafen.analytics.ets.utils.BundleSerializer

/**
 * Writes the events' parameters to JSON.
 */
class EventSerializer {
    val gson: Gson = GsonBuilder()
        .registerTypeHierarchyAdapter(Bundle::class.java, BundleSerializer())
        .create()
}
