package campaigns

/**
 * A campaign of the app's own promos: its id and the package of the app that it promotes.
 */
abstract class Campaign(val id: String, val packageName: String)

/**
 * A campaign of the cross promo, shown while its files are cached and it fails less often than
 * the settings allow.
 */
class CrossPromoCampaign(id: String, packageName: String) : Campaign(id, packageName)

/**
 * A campaign shown every [frequency] sessions from session [startSession], until it has failed
 * [limit] times.
 */
class LimitedCampaign(
    id: String,
    packageName: String,
    val limit: Int,
    val frequency: Int,
    val startSession: Int,
) : Campaign(id, packageName) {

    /**
     * The session in which the campaign shows next. When [enabled], a step that passed without a
     * show (the last show came before it) is made up in the active session.
     */
    fun nextShownSession(activeSession: Int, lastShowSession: Int, enabled: Boolean): Int {
        val lastStep = activeSession - (activeSession - startSession) % frequency
        return if (enabled && lastShowSession < lastStep) activeSession else lastStep + frequency
    }
}
