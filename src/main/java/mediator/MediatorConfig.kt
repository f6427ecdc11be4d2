package mediator

import com.lorrafen.ads.AdNetwork
import mediatorconfig.MediatorConfigs

/**
 * One format's mediator: the network, the wait before its first load, whether it may switch to
 * other networks, and whether the last ad may be shown again ([getReuseConfig]).
 */
data class MediatorConfig(
    val delayMillis: Long = 0L,
    val network: AdNetwork = AdNetwork.APPLOVIN_MAX,
    val switchConfig: MediatorConfigs.SwitchConfig = MediatorConfigs.SwitchConfig(),
    val isEnabled: Boolean = false,
    val delayEnabled: Boolean = false,
    val switchEnabled: Boolean = false,
    val reuse: ReuseConfig = ReuseConfig()
) {
    fun getReuseConfig(): ReuseConfig = reuse

    class ReuseConfig(private val enabled: Boolean = false) {
        fun isEnabled(): Boolean = enabled

        override fun equals(other: Any?): Boolean = other is ReuseConfig && other.enabled == enabled

        override fun hashCode(): Int = enabled.hashCode()

        override fun toString(): String = "ReuseConfig(isEnabled=$enabled)"
    }
}
