package notifier

import io.reactivex.subjects.PublishSubject

/**
 * Holds the notifier that tells its observers that something changed.
 */
class NotifierHost {
    val notifier: PublishSubject<Unit> = PublishSubject.create()
}
