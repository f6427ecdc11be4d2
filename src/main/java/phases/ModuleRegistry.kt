package phases

import analytics.EventBuilder
import android.os.Bundle
import core.ConsentModule

/**
 * Every consent module's signals, gathered fresh for each consent sync.
 */
class ModuleRegistry(private val modules: ConsentModule) {

    fun signals(): Bundle {
        val event = EventBuilder("consent_sync")
        modules.collectSignals(event)
        return Bundle(event.bundle)
    }
}
