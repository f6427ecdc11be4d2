package screen

import io.reactivex.subjects.PublishSubject

/**
 * A screen's model: its [state] tells the screen when to close.
 */
class ScreenModel {
    class State {
        val closeEvents: PublishSubject<Unit> = PublishSubject.create()
    }

    val state = State()
}
