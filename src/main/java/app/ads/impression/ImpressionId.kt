package app.ads.impression

import analytics.EventBuilder
import java.util.UUID

/**
 * The id of one ad impression, which ties its auction's events together.
 */
class ImpressionId(val value: String = UUID.randomUUID().toString()) {

    fun applyTo(event: EventBuilder) {
        event.put(value, "impression_id")
    }

    override fun toString(): String = value
}
