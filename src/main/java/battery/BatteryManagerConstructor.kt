package battery

import android.content.Context
import app.power.BatteryMonitor as BatteryManager

/**
 * Constructor of [BatteryManager] with [Context] as the only parameter.
 */
internal val CONSTRUCTOR: (Context) -> BatteryManager = ::BatteryManager
