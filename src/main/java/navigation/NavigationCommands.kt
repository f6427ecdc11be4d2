package navigation

import app.consent.LazyConsentViewModel
import app.consent.flow.ConsentOpenMode
import app.consent.terms.TermsFragment

/**
 * The navigation actions that the consent activity's states stand for. An unknown region is
 * asked as a European one; outside Europe there is nothing to ask and the screen closes.
 */
object NavigationCommands {
    fun RegionUnspecified(requestCode: Int): NavigationAction = OpenFragment(TermsFragment::class, null)

    fun RegionEuropean(openMode: ConsentOpenMode): NavigationAction = OpenFragment(TermsFragment::class, null)

    val RegionNonEuropean: NavigationAction get() = CloseScreen

    fun Gdpr(openMode: ConsentOpenMode, isUpdate: Boolean): NavigationAction =
        OpenFragment(LazyConsentViewModel::class, null)

    fun Error(hasInternetError: Boolean): NavigationAction = CloseScreen
}
