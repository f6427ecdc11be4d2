package facade

/**
 * The ads module as the game's plug-in calls it: what the game reports, and the times since the
 * last crash and ANR.
 */
interface AdsFacade {
    fun trackUserAction()

    fun setAppScreen(screenName: String?)

    fun setLevelAttempt(levelAttempt: Int)

    fun getLastCrashTimeInterval(): Long

    fun getLastAnrTimeInterval(): Long
}
