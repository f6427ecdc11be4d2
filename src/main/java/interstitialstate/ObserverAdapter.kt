package interstitialstate

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.logging.Level
import java.util.logging.Logger

/**
 * An Observer that hands each value to a consumer; an error of the stream is logged. The kind
 * names the place that made it (4: an ad's own state stream).
 */
class ObserverAdapter<T : Any>(
    val kind: Int,
    val consumer: Consumer<T>
) : Observer<T> {

    var disposable: Disposable? = null
        private set

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(value: T) {
        consumer.accept(value)
    }

    override fun onError(e: Throwable) {
        Logger.getLogger("com.lorrafen.ads").log(Level.WARNING, "State stream $kind failed", e)
    }

    override fun onComplete() {
        disposable = null
    }
}
