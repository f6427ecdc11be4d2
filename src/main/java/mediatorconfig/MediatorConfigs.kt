package mediatorconfig

import java.util.concurrent.TimeUnit

/**
 * Builds a mediator's switch and timing parts from the remote config's values.
 */
object MediatorConfigs {

    /**
     * The networks a mediator may switch to, by name, with the order in which they are tried.
     */
    data class SwitchConfig(
        val isEnabled: Boolean = false,
        val networks: Map<String, Int> = emptyMap()
    )

    /**
     * Named waits of the mediator's load cycle, in milliseconds.
     */
    data class TimingConfig(
        val waits: Map<String, Long> = emptyMap()
    )

    /**
     * Switching is on when at least one network is named.
     */
    @JvmStatic
    fun toSwitchConfig(networks: Map<String, Int>?): SwitchConfig {
        val named = networks.orEmpty().filterKeys { it.isNotEmpty() }
        return SwitchConfig(named.isNotEmpty(), named)
    }

    /**
     * Waits are given in seconds and kept in milliseconds; a negative one is dropped. The
     * "switch" wait applies only while switching is on.
     */
    @JvmStatic
    fun toTimingConfig(timing: Map<String, Long>?, switchEnabled: Boolean): TimingConfig {
        val waits = timing.orEmpty()
            .filter { (name, seconds) -> seconds >= 0L && (switchEnabled || name != "switch") }
            .mapValues { TimeUnit.SECONDS.toMillis(it.value) }
        return TimingConfig(waits)
    }
}
