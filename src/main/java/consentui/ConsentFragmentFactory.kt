package consentui

import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import adpreferences.AdPrefsCache
import app.analytics.AdPrefsAnalytics
import app.consent.ConsentViewModelFactory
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
import cleanup.AppCleanupManager
import consentnav.ConsentNavigation
import h.W_2
import identification.Identification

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

    private val resourceProvider = ResourceProvider(context)

    private val navigation = ConsentNavigation(consent.consentFlow)

    private val consentController = consent.module.consentController

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        when (loadFragmentClass(classLoader, className)) {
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

            LazyConsentViewModel::class.java -> LazyConsentViewModel { fragment ->
                ConsentViewModelFactory(fragment, navigation, consentController, analytics, resourceProvider, 0)
            }

            TermsFragment::class.java -> TermsFragment { fragment ->
                ConsentViewModelFactory(fragment, navigation, consentController, analytics, resourceProvider, 1)
            }

            TermsOptionsFragment::class.java -> TermsOptionsFragment { fragment ->
                ConsentViewModelFactory(fragment, navigation, consentController, analytics, resourceProvider, 2)
            }

            BrowserFragment::class.java -> BrowserFragment(navigation, resourceProvider, object : BrowserHost {})

            else -> super.instantiate(classLoader, className)
        }
}
