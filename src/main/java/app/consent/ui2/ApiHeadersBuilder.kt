/*
 * Builds the HTTP headers for the consent page request from an installation id and the advertising
 * info, reading every other value through the view model it was given. Being a function type, it
 * can be called like a lambda. All headers are always present, and a CCPA do-not-sell header is
 * added only for the US_CA region.
 */
package app.consent.ui2

import applies.RegionType
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.moloco.sdk.internal.publisher.nativead.q_2

internal class ApiHeadersBuilder(
    private val viewModel: ConsentViewModel
) : (String, AdvertisingIdClient.Info) -> Map<String, String> {

    override fun invoke(instanceId: String, adInfo: AdvertisingIdClient.Info): Map<String, String> {
        val acceptLanguage = q_2.f1(viewModel.resourceProvider.context)
        val eaid = viewModel.identification.bundle
        val euid = viewModel.identification.euidHolder.euid
        val applies = viewModel.appliesProvider.region.applies
        val appPackage = viewModel.resourceProvider.context.packageName
        // The limit-ad-tracking flag is sent as "1" or "0" rather than as a boolean string.
        val isLAT = if (adInfo.isLimitAdTrackingEnabled) "1" else "0"

        // The map is mutable so that the region-specific header can be added after it is built;
        // mutableMapOf keeps insertion order, so headers come out in the order listed.
        val headers = mutableMapOf(
            "Accept-Language" to acceptLanguage,
            "X-Easy-Installation-Id" to instanceId,
            "X-Easy-Advertising-Id" to adInfo.id,
            "X-Easy-EAID" to eaid,
            "X-Easy-EUID" to euid,
            "X-Easy-Applies" to applies.toString(),
            "X-Easy-LAT" to isLAT,
            "X-Easy-Restart-Deeplink" to "vendor://launch_$appPackage",
            "X-Easy-Module-Ver" to "4.27.3",
            "X-Easy-OS-Ver" to viewModel.deviceInfo.osVersion
        )

        val appliesProvider = viewModel.appliesProvider
        // For any other region the CCPA key is left out entirely rather than sent as "0".
        if (appliesProvider.region == RegionType.US_CA) {
            val dnsoValue = viewModel.consentManager.module.consentController.adsStore.ccpaStatus.isDnso.let { if (it) "1" else "0" }
            headers["X-Easy-CCPA-DNSO"] = dnsoValue
        }

        return headers
    }
}
