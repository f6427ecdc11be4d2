/*
 * Formats toggle and floor settings as text, giving just "enabled" or "disabled" when off and
 * adding each setting when on; subclasses apply an AdsConfig.
 */
package app.ads.config

import floors.FloorConfig
import toggles.ToggleState

abstract class ToggleDescriber {

    companion object {

        @JvmStatic
        fun Boolean.describeEnabled(): String {
            return if (this) "enabled" else "disabled"
        }

        @JvmStatic
        fun ToggleState.describeToggle(): String {
            return when (isEnabled) {
                // An enabled toggle with step 2 and priority 1 reads "enabled, step=2,
                // priority=1".
                true -> "${isEnabled.describeEnabled()}, step=${config.step}, priority=${config.priority}"
                false -> isEnabled.describeEnabled()
            }
        }

        @JvmStatic
        fun FloorConfig.describeFloors(): String {
            return when (enabled) {
                true -> "${enabled.describeEnabled()}, floors=$floors, end_cycle=$endCycle"
                false -> enabled.describeEnabled()
            }
        }
    }

    abstract fun applyConfig(config: AdsConfig)
}
