/*
 * Handles clicks on the ad preferences screen, with the action number chosen by AdPrefsFragment: 0
 * for toolbar navigation, 1 for accepting everything, and any other value for saving and leaving.
 * Accept and save first send a gdpr_ads_preferences_action analytics event tagged with the action
 * and the name of the header item's state. Accept then marks every cached consent and
 * legitimate-interest ID as set, logs and stores the accepted consent through the view model's
 * consent manager, clears the cache and closes the navigation group.
 */
package app.consent.adprefs

import analytics.EventBuilder as AnalyticsEvent
import android.view.View
import app.analytics.AdPrefsAnalytics
import com.moloco.sdk.internal.publisher.nativead.q_2
import consent.log.ConsentLogState
import consent.log.ConsentLogger
import consent.navigation.ConsentNavigator2
import consent.gdpr.ConsentStatus
import consent.gdpr.GdprConsentManager
import navigation.NavigatorHolder
import bitset.EasyBitSetBase as VendorList

class AdPrefsClickListener(
    private val fragment: AdPrefsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.viewModel.finish()
            }
            1 -> {
                val viewModel = fragment.viewModel
                // isActive is cleared before any work, so a second click finds it false and does
                // nothing unless something sets it back.
                if (viewModel.isActive) {
                    viewModel.isActive = false
                    val navigatorHolder = viewModel.navigatorHolder as NavigatorHolder
                    // Requires an AdPrefsHeaderData in the current items; if there is none,
                    // casting the null from firstOrNull to the non-null type throws.
                    val header = viewModel.currentItems
                        .firstOrNull { it is AdPrefsHeaderData } as AdPrefsHeaderData
                    val state = header.state
                    val analytics = viewModel.analytics
                    val event = AnalyticsEvent("gdpr_ads_preferences_action")
                    analytics.commonParams.collectSignals(event)
                    event.param("accept_all", "action")
                    event.param(AdPrefsAnalytics.stateName(state), "state")
                    q_2.M1(event.build(), analytics.tracker)

                    // Accept every known consent and legitimate interest.
                    val cache = viewModel.cache
                    // Each ID is converted with toInt and its bit set to true; an empty ID list
                    // leaves that set unchanged.
                    for (number in cache.consentIds) {
                        val id = number.toInt()
                        (cache.consents() as VendorList).set(id, true)
                    }
                    for (number in cache.legitimateInterestIds) {
                        val id = number.toInt()
                        (cache.legitimateInterests() as VendorList).set(id, true)
                    }
                    cache.setAccepted(true)
                    // requireNotNull throws IllegalArgumentException if no vendor list is cached,
                    // before anything is logged or saved, though the bits above are already set.
                    // Its version and specification version go into the log entry.
                    val info = requireNotNull(cache.vendorList)
                    val consentManager = viewModel.consentManager
                    (consentManager.logger as ConsentLogger).logConsent(
                        ConsentLogState.ACCEPTED,
                        cache.consentData,
                        info.version,
                        info.specificationVersion
                    )

                    // Store the accepted consent.
                    val gdpr = consentManager.gdpr as GdprConsentManager
                    // saveConsentData sets the state last, so listeners reached through the state
                    // change or notification find the accepted values already stored.
                    gdpr.saveConsentData(ConsentStatus.ACCEPTED, cache.vendorList, cache.stateInfo, null)
                    consentManager.events.notifyChanged()
                    // The cache is cleared only after logging and saving have read its values.
                    cache.clear()
                    consentManager.onConsentUpdated()
                    (navigatorHolder.navigator as ConsentNavigator2).closeGroup()
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                val header = viewModel.currentItems
                    .firstOrNull { it is AdPrefsHeaderData } as AdPrefsHeaderData
                val state = header.state
                val analytics = viewModel.analytics
                val event = AnalyticsEvent("gdpr_ads_preferences_action")
                analytics.commonParams.collectSignals(event)
                event.param("save_and_exit", "action")
                event.param(AdPrefsAnalytics.stateName(state), "state")
                q_2.M1(event.build(), analytics.tracker)
                // Unlike accept, this path has no isActive check, so each click sends an event and
                // calls saveAndExit.
                viewModel.saveAndExit()
            }
        }
    }
}
