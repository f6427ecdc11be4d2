package app.events

import app.ads.config.AdsConfig
import interstitial.Relay

/**
 * Where each new ads config goes: the relay of the ads config holder (ConfigHolder.configUpdates).
 */
typealias ConsentInterceptorTarget = Relay<AdsConfig>
