package mediatormapper

import adnetwork.AdNetworkCompanion
import adtype.AdProvider
import adtype.AdSlotConfig
import app.ads.max.MaxConfig
import com.lorrafen.ads.AdNetwork
import configutil.ConfigValues
import mediator.MediatorConfig
import mediatorconfig.MediatorConfigs
import remoteconfig.RemoteConfig
import java.util.concurrent.TimeUnit

/**
 * Maps one ad format's mediator section (the interstitial's unless another format is given).
 */
open class InterstitialMediatorMapper @JvmOverloads constructor(
    val adType: AdSlotConfig = AdSlotConfig.INTERSTITIAL
) {

    private fun section(remote: RemoteConfig?): RemoteConfig.Mediator? = when (adType) {
        AdSlotConfig.BANNER -> remote?.banner?.mediator
        AdSlotConfig.INTERSTITIAL -> remote?.interstitial?.mediator
        AdSlotConfig.REWARDED -> remote?.rewarded?.mediator
    }

    /**
     * The wait before the mediator's first load, in milliseconds, as configured.
     */
    fun getDelay(remote: RemoteConfig?): Long? = section(remote)?.delayMs

    fun getSwitchSettings(remote: RemoteConfig?): Map<String, Int>? = section(remote)?.switchNetworks

    /**
     * On when the format names MAX, or no known network, and MAX has this format's unit.
     */
    fun isEnabled(remote: RemoteConfig?, maxConfig: MaxConfig): Boolean {
        val network = section(remote)?.network?.let { AdNetworkCompanion.fromValue(it) } ?: AdNetwork.APPLOVIN_MAX
        return network == AdNetwork.APPLOVIN_MAX && maxConfig.isEnabledFor(adType, AdProvider.MEDIATOR)
    }

    /**
     * The whole mediator config of the format, built as the banner's is: the MAX config of the
     * default network decides whether it is on.
     */
    fun map(remote: RemoteConfig?, maxConfigs: Map<AdNetwork, MaxConfig>, defaultNetwork: AdNetwork): MediatorConfig {
        val delay = ConfigValues.durationOrDefault(getDelay(remote), TimeUnit.MILLISECONDS, 0L, 0L)
        val maxConfig = maxConfigs[defaultNetwork]
        val enabled = if (maxConfig != null) isEnabled(remote, maxConfig) else false
        val switchEnabled = ConfigValues.asBoolean(false, section(remote)?.switchEnabled)
        val switchConfig = MediatorConfigs.toSwitchConfig(getSwitchSettings(remote))
        return MediatorConfig(delay, defaultNetwork, switchConfig, enabled, delay > 0L, switchEnabled)
    }
}
