package timer

/**
 * The banner swap's timer: [onFinish] runs when it fires, and [pendingTimer] is the scheduled run
 * while one waits.
 */
class SwapTimer(@JvmField val onFinish: () -> Unit) {
    @JvmField
    var pendingTimer: Any? = null
}
