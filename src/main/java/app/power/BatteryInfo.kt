package app.power

/**
 * The battery as the sticky battery broadcast last told it: charge level in percent, temperature in
 * degrees Celsius, health (a BatteryManager.BATTERY_HEALTH_* code) and whether it is charging.
 */
data class BatteryInfo(
    val levelPercent: Int,
    val temperatureCelsius: Float,
    val healthCode: Int,
    val isCharging: Boolean
)
