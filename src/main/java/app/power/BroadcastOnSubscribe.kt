package app.power

import android.content.Intent
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observable

/**
 * Emits what [source] emits, for as long as the emitter is not disposed; [kind] names the call site.
 */
class BroadcastOnSubscribe(private val source: Observable<Intent>, val kind: Int) : ObservableOnSubscribe<Intent> {

    override fun subscribe(emitter: ObservableEmitter<Intent>) {
        emitter.setDisposable(source.subscribe(emitter::onNext, emitter::onError, emitter::onComplete))
    }
}
