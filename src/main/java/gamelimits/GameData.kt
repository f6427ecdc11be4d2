package gamelimits

/**
 * What the game reports to the ads module and the limits read.
 */
interface GameData {
    val levelAttempt: Int
}
