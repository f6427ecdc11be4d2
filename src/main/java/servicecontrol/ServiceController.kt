package servicecontrol

import io.reactivex.subjects.CompletableSubject

/**
 * Turns one of the app's services on and off: [completion] completes once the service has been
 * disabled.
 */
class ServiceController(val serviceName: String) {
    @Volatile
    var enabled: Boolean = true

    val completion: CompletableSubject = CompletableSubject.create()
}
