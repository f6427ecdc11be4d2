package loading

/**
 * A mediator load that gave no ad: why, and the log of the waterfall when one ran.
 */
class LoadFail(val message: String?, val loadingLog: String? = null) {
    override fun toString(): String = "LoadFail(message=$message, log=$loadingLog)"
}
