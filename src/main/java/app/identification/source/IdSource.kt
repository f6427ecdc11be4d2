package app.identification.source

import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One source of an identifier. While it is disabled, [defaultId] is emitted in place of the
 * fetched value.
 */
class IdSource(val defaultId: String) {
    val isEnabled = AtomicBoolean(true)

    /** The identifiers emitted so far; new subscribers get the last one. */
    val ids: BehaviorSubject<String> = BehaviorSubject.create()

    val output: Consumer<String> = Consumer { ids.onNext(it) }
}
