package interstitial

/**
 * What canShow does with a refusal, per caller.
 */
object ShowCallbacks {

    /**
     * A ready check only asks: its refusal was logged by canShow and goes no further.
     */
    @JvmField
    val readyCheck: (String) -> Unit = { _ -> }
}
