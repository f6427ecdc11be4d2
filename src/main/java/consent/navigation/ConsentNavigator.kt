package consent.navigation

import app.consent.ui.NavigationTarget
import navigation.ConsentScreenType
import navigation.ConsentSettingsType
import navigation.NavigationAction
import signals.ConsentSource

/**
 * Moves between the consent screens: the pages of the consent request, the ad preferences, the
 * privacy settings and web pages. [done] signals when the screens of the flow are left.
 */
interface ConsentNavigator {
    val done: ConsentSource

    fun openPage(page: NavigationTarget)

    fun handleEvent(event: NavigationAction)

    /**
     * Closes the screen on top; returns false when there is none left to go back to.
     */
    fun popBack(): Boolean

    fun closeGroup()

    fun openAdsPreferences(mode: ConsentSettingsType)

    fun openSettings(mode: ConsentScreenType)

    fun openUrl(title: String?, url: String)
}
