package app.callbacks

import app.consent.ui.ConsentOptionsTarget
import app.consent.ui.ConsentRequestFragment
import app.consent.ui.NavigationTarget
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import navigation.ConsentSettingsType
import navigation.LinkActionResolver

/**
 * Handles a tap on a link of a consent text; [kind] picks the screen. Kind 14 is a consent page:
 * web links open in the browser screen, the options link opens the options page and the
 * legitimate-interest link opens the ad preferences.
 */
class LinkClickCallback(
    private val kind: Int,
    private val fragment: Any,
    private val target: Any?,
) : (String) -> Unit {

    override fun invoke(link: String) {
        when (kind) {
            14 -> {
                val fragment = fragment as ConsentRequestFragment
                val navigator = fragment.viewModel2.navigator.navigator
                when (val action = LinkActionResolver.resolve(link)) {
                    is LinkAction.UrlAction -> navigator.openUrl(fragment.getString(action.titleResId), action.url)
                    LinkAction.ScreenAction.open_option_screen ->
                        if (target as NavigationTarget != ConsentOptionsTarget) navigator.openPage(ConsentOptionsTarget)
                    LinkAction.ScreenAction.open_leg_int -> navigator.openAdsPreferences(ConsentSettingsType.DEFAULT)
                    else -> {}
                }
            }
            else -> throw IllegalArgumentException("Unknown link kind: $kind")
        }
    }
}
