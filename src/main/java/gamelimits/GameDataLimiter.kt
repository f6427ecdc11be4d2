package gamelimits

import interstitial.ShowLimit

/**
 * Keeps interstitials off the screens that the config blocks, and away while the player has
 * just acted (TrackUserAction), so that an ad does not cut into play.
 */
class GameDataLimiter(
    val config: GameDataConfig,
    val gameData: GameData
) : ShowLimit {

    override fun refusal(placement: String): String? {
        val screen = gameData.appScreen
        if (screen != null && screen in config.blockedScreens) {
            return "screen $screen is blocked"
        }
        val sinceAction = System.currentTimeMillis() - gameData.lastUserActionTimestamp
        if (gameData.lastUserActionTimestamp != 0L && sinceAction < config.userActionDelayMillis) {
            return "the player acted $sinceAction ms ago, under ${config.userActionDelayMillis} ms"
        }
        return null
    }
}
