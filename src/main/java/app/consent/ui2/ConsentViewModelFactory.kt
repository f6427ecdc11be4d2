/*
 * Creates the ConsentViewModel, and only that class, when a ViewModelProvider asks for it. The
 * page URL is assembled from an endpoint chosen by q_2.R0, the settings path and an optional
 * fragment that depends on openMode. The URL is then validated through OkHttp before all the
 * injected dependencies are handed to the view model.
 */
package app.consent.ui2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.consent3.ConsentManager
import app.device.info.DeviceInfo2 as DeviceInfo
import app.text.ResourceProvider
import applies.AppliesProviderImpl
import cleanup.AppCleanupManager
import com.moloco.sdk.internal.publisher.nativead.q_2
import navigation.NavigatorHolder as ConsentNavigator
import app.analytics.AdPrefsAnalytics as ConsentLogger
import identification.Identification
import navigation.ConsentScreenType
import android.content.pm.PackageManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ConsentViewModelFactory(
    private val context: Context,
    private val identification: Identification,
    private val consentManager: ConsentManager,
    private val configProvider: () -> Unit,
    private val navigator: ConsentNavigator,
    private val logger: ConsentLogger,
    private val appliesProvider: AppliesProviderImpl,
    private val resourceProvider: ResourceProvider,
    private val cleanupManager: AppCleanupManager,
    private val deviceInfo: DeviceInfo,
    private val openMode: ConsentScreenType
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A requested class passes only if ConsentViewModel can be assigned to it, so ViewModel
        // itself passes while any unrelated class throws.
        if (!modelClass.isAssignableFrom(ConsentViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        val urlPart = when (openMode) {
            ConsentScreenType.NEW_LINK -> "#preferences"
            else -> ""
        }
        // In NEW_LINK mode the result is the chosen endpoint + "/setup" + "#preferences"; every
        // other mode omits the fragment.
        val endpoint = (if (q_2.R0(context)) ENDPOINT_QA else ENDPOINT_PROD) + SETTINGS_PATH + urlPart
        // toHttpUrl throws IllegalArgumentException on a malformed URL and otherwise returns it in
        // normalized form.
        // The consent hosts go to the server that the manifest's com.lorrafen.ConsentServer names,
        // as the region request does, when it names one.
        val server = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("com.lorrafen.ConsentServer")?.toHttpUrlOrNull()
        val pageUrl = endpoint.toHttpUrl()
        val url = (server?.let { pageUrl.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build() } ?: pageUrl).toString()

        // The cast cannot fail, because the check above guarantees that T is a supertype of
        // ConsentViewModel.
        @Suppress("UNCHECKED_CAST")
        return ConsentViewModel(
            url,
            identification,
            consentManager,
            appliesProvider,
            configProvider,
            logger,
            resourceProvider,
            cleanupManager,
            deviceInfo,
            navigator,
            openMode
        ) as T
    }

    companion object {
        private const val ENDPOINT_PROD = "https://consent.vendor.example"
        private const val ENDPOINT_QA = "https://consent-test.vendor.example"
        private const val SETTINGS_PATH = "/setup"
    }
}
