package adsconfig

import app.ads.config.AdsConfig
import app.ads.config.AdsConfigImpl

/**
 * Turns each ads config that [ConfigSource] publishes into the one that the ConfigApplier hands
 * on: a complete config as it is; any other form gives way to the config that the ads manager
 * started with. [kind] names the call site.
 */
class ConfigMapper(val initial: AdsConfig, val kind: Int) : (AdsConfig) -> AdsConfig {
    override fun invoke(update: AdsConfig): AdsConfig = update as? AdsConfigImpl ?: initial
}
