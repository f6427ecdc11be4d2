package relay

import io.reactivex.subjects.PublishSubject

/**
 * Holds the relay that tells its observers to go on.
 */
class RelayHost {
    val relay: PublishSubject<Unit> = PublishSubject.create()
}
