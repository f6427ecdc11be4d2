package adsmodule

import app.ads.config.AdsConfigImpl
import mediator.MediatorManager
import providers.NetworkProvider

/**
 * Hands each new ads config to the mediator and to every network provider whose config can
 * change, each its own part. [manager] is the ads manager that the config belongs to.
 */
class ConfigApplier(
    val manager: Any,
    val mediatorManager: MediatorManager,
    val admob: NetworkProvider,
    val bidMachine: NetworkProvider,
    val inneractive: NetworkProvider,
    val unity: NetworkProvider,
    val ironSource: NetworkProvider,
    val inMobi: NetworkProvider,
    val pubnative: NetworkProvider,
    val gam: NetworkProvider
) : (Any?) -> Unit {
    override fun invoke(config: Any?) {
        val ads = config as AdsConfigImpl
        mediatorManager.applyConfig(ads.maxConfig)
        admob.applyConfig(ads.adMobConfig)
        bidMachine.applyConfig(ads.bidMachineConfig)
        inneractive.applyConfig(ads.inneractiveConfig)
        unity.applyConfig(ads.unityConfig)
        ironSource.applyConfig(ads.ironSourceConfig)
        inMobi.applyConfig(ads.inMobiConfig)
        pubnative.applyConfig(ads.pubnativeConfig)
        gam.applyConfig(ads.googleAdManagerConfig)
    }
}
