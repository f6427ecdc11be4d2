package app.tick

/**
 * The work of one tick: [onTick], then [afterTick] (SwitchingCallback kind 26).
 */
class TickActions(val onTick: () -> Unit, val afterTick: () -> Unit)
