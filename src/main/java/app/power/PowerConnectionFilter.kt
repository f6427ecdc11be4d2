/*
 * Acts as an intent predicate. Mode 0 accepts power connected or disconnected, and any other mode
 * accepts only connected. The companion holds one shared instance per mode.
 */
package app.power

import android.content.Intent

class PowerConnectionFilter(val mode: Int) : (Intent) -> Boolean {
    override fun invoke(intent: Intent): Boolean {
        return when (mode) {
            0 -> intent.action == Intent.ACTION_POWER_CONNECTED ||
                    intent.action == Intent.ACTION_POWER_DISCONNECTED
            else -> intent.action == Intent.ACTION_POWER_CONNECTED
        }
    }

    companion object {
        val powerChangeFilter = PowerConnectionFilter(0)
        val powerConnectedFilter = PowerConnectionFilter(1)
    }
}
