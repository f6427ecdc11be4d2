package mediator

/**
 * The mediator's network config now in effect for the whole process, set from the Amazon config
 * before the ad controllers are built.
 */
object MediatorState {
    @JvmStatic
    @Volatile
    var config: Any? = null
}
