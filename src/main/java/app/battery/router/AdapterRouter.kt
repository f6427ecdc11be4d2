package app.battery.router

/**
 * What follows the charging state: [react] is told each change (SwitchingCallback kind 25).
 */
interface AdapterRouter {

    val react: ChargingReaction

    fun interface ChargingReaction {
        fun onChargingStateChanged(isCharging: Boolean)
    }
}
