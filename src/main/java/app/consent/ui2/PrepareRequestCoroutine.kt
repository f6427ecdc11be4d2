package app.consent.ui2

import identification.Identification
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Single
import io.reactivex.functions.BiFunction

internal fun prepareRequest(viewModel: ConsentViewModel): Pair<String, Map<String, String>> {
    val url = viewModel.url
    val identification = viewModel.identification as Identification
    // blockingGet blocks the calling thread until both the installation id and the advertising
    // info are read; the caller runs this off the main thread.
    val headers = Single.zip(
        Single.fromCallable { identification.installationId.get() },
        Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(viewModel.resourceProvider.context) },
        BiFunction { first, second -> ApiHeadersBuilder(viewModel).invoke(first, second) }
    ).blockingGet()
    return Pair(url, headers)
}
