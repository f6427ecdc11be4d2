package app.consent.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.AdPrefsAnalytics
import app.consent.ui2.ConsentViewModelFactory
import app.consent3.ConsentManager
import app.device.info.DeviceInfo2
import app.text.ResourceProvider
import applies.AppliesProviderImpl
import cleanup.AppCleanupManager
import identification.Identification
import navigation.ConsentScreenType
import navigation.NavigatorHolder

/**
 * Makes the privacy settings page's view model factory; the page's mode comes from the
 * fragment's "KEY_OPEN_MODE" argument, as the consent navigator puts it.
 */
class ConsentNavigator(
    private val context: Context,
    private val identification: Identification,
    private val consentManager: ConsentManager,
    private val openSupport: () -> Unit,
    private val navigator: NavigatorHolder,
    private val logger: AdPrefsAnalytics,
    private val appliesProvider: AppliesProviderImpl,
    private val resourceProvider: ResourceProvider,
    private val cleanupManager: AppCleanupManager,
    private val deviceInfo: DeviceInfo2
) : (Fragment) -> ViewModelProvider.Factory {

    override fun invoke(fragment: Fragment): ViewModelProvider.Factory = ConsentViewModelFactory(
        context,
        identification,
        consentManager,
        openSupport,
        navigator,
        logger,
        appliesProvider,
        resourceProvider,
        cleanupManager,
        deviceInfo,
        ConsentScreenType.of(fragment.arguments?.getInt("KEY_OPEN_MODE") ?: ConsentScreenType.DEFAULT.value)
    )
}
