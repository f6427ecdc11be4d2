package gamelimits

/**
 * What the game reports to the ads module and the limits read.
 */
interface GameData {
    val levelAttempt: Int

    /**
     * The screen that the game said it shows, or null before it said any.
     */
    val appScreen: String?

    /**
     * When the player last acted (ms since the epoch), 0 before any action.
     */
    val lastUserActionTimestamp: Long
}
