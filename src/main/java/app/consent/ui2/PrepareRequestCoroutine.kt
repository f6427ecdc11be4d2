package app.consent.ui2

import identification.Identification
import io.reactivex.Single
import io.reactivex.functions.BiFunction

internal fun prepareRequest(viewModel: ConsentViewModel): Pair<String, Map<String, String>> {
    val url = viewModel.url
    val identification = viewModel.identification as Identification
    // blockingGet blocks the calling thread until both sources emit. identificationUpdates must
    // emit exactly one item and complete, or this throws or keeps waiting.
    val headers = Single.zip(
        Single.fromObservable(identification.identificationUpdates),
        identification.loadIdentification(),
        BiFunction { first, second -> ApiHeadersBuilder(viewModel).invoke(first, second) }
    ).blockingGet()
    return Pair(url, headers)
}
