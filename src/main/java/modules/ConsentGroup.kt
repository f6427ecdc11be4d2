package modules

import analytics.EventBuilder
import applies.AppliesProvider
import core.ConsentModule

/**
 * The region signals: kind 0 the region ("consent_region", e.g. "eu"), kind 1 where it came from
 * ("consent_region_source": "server" or "manual").
 */
class ConsentGroup(private val applies: AppliesProvider, private val kind: Int) : ConsentModule {
    override fun collectSignals(event: EventBuilder) {
        if (kind == 0) {
            event.put(applies.region.name.lowercase(), "consent_region")
        } else {
            event.put(applies.regionSource.name.lowercase(), "consent_region_source")
        }
    }
}
