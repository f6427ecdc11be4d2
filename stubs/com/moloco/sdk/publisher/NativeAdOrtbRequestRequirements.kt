// Stand-in for the Moloco SDK's native ad request requirements: the assets asked for by id and the
// event trackers.
package com.moloco.sdk.publisher

class NativeAdOrtbRequestRequirements {

    data class Requirements(val assets: Map<Int, Asset>, val eventTrackers: Set<EventTracker>) {

        sealed class Asset(val id: Int, val required: Boolean) {
            class Title(id: Int, required: Boolean, val length: Int) : Asset(id, required)

            class Image(id: Int, required: Boolean, val type: Int) : Asset(id, required)

            /** A text asset of an OpenRTB native data type (1 sponsor, 2 description, 3 rating, 12 call to action). */
            class Data(id: Int, required: Boolean, val type: Int, val length: Int?) : Asset(id, required)
        }

        data class EventTracker(val event: Int, val methods: Set<Int>)
    }
}
