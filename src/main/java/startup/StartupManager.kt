package startup

import identification.Identification
import io.reactivex.Completable

/**
 * Tells when the app's start is far enough for requests: once the advertising id has been read.
 */
class StartupManager(private val identification: Identification) {
    fun readiness(): Completable = Completable.fromSingle(identification.googleAdId).cache()
}
