package max

/**
 * AppLovin MAX as the ads module's mediator: how far its init has come.
 */
object MaxMediation {
    const val NOT_STARTED = 0
    const val INITIALIZING = 1
    const val INITIALIZED = 2

    @JvmStatic
    @Volatile
    var state: Int = NOT_STARTED
}
