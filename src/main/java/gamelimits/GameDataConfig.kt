package gamelimits

/**
 * The interstitial's limits by what the game reports: the screens where none may show, and how
 * long (ms) after the player's last action none may show. The default limits nothing.
 */
data class GameDataConfig(
    val blockedScreens: Set<String> = emptySet(),
    val userActionDelayMillis: Long = 0L
)
