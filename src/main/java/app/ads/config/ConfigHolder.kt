package app.ads.config

import interstitial.Relay
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each new ads config to its listeners, in the order they were added (SwitchingCallback
 * kind 0 does the handing). A config given to [configUpdates] becomes the [cachedConfig] first.
 */
class ConfigHolder {

    fun interface Listener {
        fun onConfig(config: AdsConfig)
    }

    val listeners: MutableList<Listener> = CopyOnWriteArrayList()

    /**
     * The last config handed on ([ConcurrentLinkedDeque.peek]); empty before the first.
     */
    val cachedConfig = ConcurrentLinkedDeque<AdsConfig>()

    val configUpdates: Relay<AdsConfig> = Relay.create()

    init {
        configUpdates.observe().subscribe { config ->
            cachedConfig.push(config)
            while (cachedConfig.size > 1) cachedConfig.pollLast()
            SwitchingCallback(this, 0).invoke(config)
        }
    }
}
