package battery

import android.content.Context
import com.lorrafen.battery.BatteryManager

/**
 * Constructor of [BatteryManager] with [Context] as the only parameter.
 */
internal val CONSTRUCTOR: (Context) -> BatteryManager = ::BatteryManager
