package app.ads.adunit

import java.util.concurrent.ConcurrentHashMap

/**
 * The ad units that an adapter has in use; a unit is removed once it is done with
 * (SwitchingCallback kind 10).
 */
class AdapterTracker {
    val adUnits: MutableSet<String> = ConcurrentHashMap.newKeySet()
}
