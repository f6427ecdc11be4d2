package app.ads.config

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each new ads config to its listeners, in the order they were added (SwitchingCallback
 * kind 0 does the handing).
 */
class ConfigHolder {

    fun interface Listener {
        fun onConfig(config: AdsConfig)
    }

    val listeners: MutableList<Listener> = CopyOnWriteArrayList()
}
