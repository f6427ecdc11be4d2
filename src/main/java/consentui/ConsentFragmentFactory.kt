/*
 * Builds each consent screen through its constructor when the fragment system asks for one by
 * class name. The factory makes one resource provider, one navigation wrapper and one consent
 * controller reference, and passes them to every screen it builds. Any class it does not list goes
 * to the default factory, which needs a constructor without arguments. The partners screen can
 * only be built once the shared ad preferences cache holds a vendor list.
 */
package consentui

import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import adpreferences.AdPrefsCache
import app.analytics.AdPrefsAnalytics
import app.consent.ConsentViewModelFactory
import app.consent.adprefs.AdPrefsFragment
import app.consent.adprefs.AdPrefsViewModelFactory
import app.consent.LazyConsentViewModel
import app.consent.navigation.ConsentNavigator
import app.consent.terms.TermsFragment
import app.consent.termsoptions.TermsOptionsFragment
import app.consent.ui2.PrivacySettingsFragment
import app.consent3.ConsentManager
import app.device.info.DeviceInfo2
import app.text.ResourceProvider
import applies.AppliesProvider as AppliesProviderImpl
import browser.BrowserFragment
import browser.BrowserHost
import app.dispatch2.AdPartnersFragment
import app.dispatch2.AgapPartnerData
import app.dispatch2.PartnersViewModel
import cleanup.AppCleanupManager
import com.lorrafen.consent2.R
import consent.ConsentRepository
import consentnav.ConsentNavigation
import h.W_2
import identification.Identification
import nordavia.NordaViaFragment
import nordavia.NordaViaViewModelFactory
import org.json.JSONObject

/**
 * Makes the consent screens with what they need: the consent flow's navigator, texts, the
 * analytics of the consent screens and the ad preferences being edited. The activity sets it
 * before its saved fragments are made again. Screens without arguments are made as usual.
 */
class ConsentFragmentFactory(
    private val context: Context,
    private val activityManager: ActivityManager,
    private val consent: ConsentManager,
    private val analytics: AdPrefsAnalytics,
    private val adPrefsCache: AdPrefsCache
) : FragmentFactory() {

    /**
     * Made once per factory, so every screen built here shares this provider.
     */
    private val resourceProvider = ResourceProvider(context)

    /**
     * Every screen gets this same wrapper around the manager's consent flow, so they all move
     * through one flow.
     */
    private val navigation = ConsentNavigation(consent.consentFlow)

    /**
     * Read once when the factory is made; if the module later returns another controller, this
     * factory keeps the first one.
     */
    private val consentController = consent.module.consentController

    /**
     * Classes are matched exactly, so a subclass of a listed fragment takes the default path.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        when (loadFragmentClass(classLoader, className)) {
            // Each privacy settings screen gets its own navigator. Building it throws a
            // ClassCastException if the session reporter is not an applies provider. The support
            // callback pushes Unit into the contact support requests each time it runs.
            PrivacySettingsFragment::class.java -> PrivacySettingsFragment(
                ConsentNavigator(
                    context,
                    Identification.instance.get(),
                    consent,
                    { consent.contactSupportRequests.onNext(Unit) },
                    navigation,
                    analytics,
                    consent.module.sessionReporter as AppliesProviderImpl,
                    resourceProvider,
                    AppCleanupManager(activityManager),
                    DeviceInfo2(context)
                ),
                W_2()
            )

            // The fragment passes itself to this lambda. The three request screens build the same
            // view model factory and differ only in its last argument: 0 here, 1 for the terms
            // screen and 2 for the terms options screen.
            LazyConsentViewModel::class.java -> LazyConsentViewModel { fragment ->
                ConsentViewModelFactory(fragment, navigation, consentController, analytics, resourceProvider, 0)
            }

            TermsFragment::class.java -> TermsFragment { fragment ->
                ConsentViewModelFactory(fragment, navigation, consentController, analytics, resourceProvider, 1)
            }

            TermsOptionsFragment::class.java -> TermsOptionsFragment { fragment ->
                ConsentViewModelFactory(fragment, navigation, consentController, analytics, resourceProvider, 2)
            }

            // This screen, the one below and the partners screen share the same cache object.
            AdPrefsFragment::class.java -> AdPrefsFragment(
                AdPrefsViewModelFactory(navigation, consent, adPrefsCache, analytics, resourceProvider)
            )

            NordaViaFragment::class.java -> NordaViaFragment(NordaViaViewModelFactory(adPrefsCache, navigation, resourceProvider))

            // The partners of the vendor list that the ad preferences loaded, with the choices
            // being edited there, and the AGAP partners that ship with the app.
            AdPartnersFragment::class.java -> AdPartnersFragment(
                PartnersViewModel.Factory(
                    navigation,
                    resourceProvider,
                    ConsentRepository(
                        adPrefsCache.stateInfo?.vendors?.ids()?.toSet().orEmpty(),
                        adPrefsCache.stateInfo?.legIntVendors?.ids()?.toSet().orEmpty()
                    ),
                    checkNotNull(adPrefsCache.vendorList) { "No vendor list loaded" },
                    emptyList(),
                    emptyList(),
                    agapVendors()
                )
            )

            // The host object overrides nothing, so the browser screen gets the interface's own
            // default members.
            BrowserFragment::class.java -> BrowserFragment(navigation, resourceProvider, object : BrowserHost {})

            else -> super.instantiate(classLoader, className)
        }

    /**
     * The raw file is read and parsed again each time a partners screen is built. A missing key or
     * a value of the wrong type throws a JSONException.
     */
    private fun agapVendors(): List<AgapPartnerData.Vendor> {
        // use closes the reader even when reading fails.
        val json = context.resources.openRawResource(R.raw.agap_partners).bufferedReader().use { it.readText() }
        val partners = JSONObject(json).getJSONArray("partners")
        // The list keeps the order of the file; an empty array gives an empty list.
        return (0 until partners.length()).map {
            val partner = partners.getJSONObject(it)
            AgapPartnerData.Vendor(partner.getInt("id"), partner.getString("name"), partner.getString("policyUrl"))
        }
    }
}
