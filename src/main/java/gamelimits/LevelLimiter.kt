package gamelimits

import app.session2.SessionTracker
import interstitial.ShowLimit

/**
 * Keeps interstitials away before the game's level attempt reaches the threshold, and before the
 * first session that may show them.
 */
class LevelLimiter(
    val levelThreshold: Int,
    val gameData: GameData,
    val sessionTracker: SessionTracker?,
    val sessionThreshold: Int = 0
) : ShowLimit {

    override fun refusal(placement: String): String? {
        if (gameData.levelAttempt < levelThreshold) {
            return "level ${gameData.levelAttempt} is below $levelThreshold"
        }
        val session = sessionTracker?.session?.id
        if (session != null && session < sessionThreshold) {
            return "session $session is below $sessionThreshold"
        }
        return null
    }
}
