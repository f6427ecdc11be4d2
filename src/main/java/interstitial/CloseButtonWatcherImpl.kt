package interstitial

import android.os.Handler
import android.os.Looper
import app.ads.interstitial.config.InterstitialConfig
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The close-button watcher on the main looper, with the timeout of the interstitial config.
 */
class CloseButtonWatcherImpl(val config: InterstitialConfig.CloseButtonConfig) : CloseButtonWatcher {

    private val handler = Handler(Looper.getMainLooper())
    private val closes = PublishSubject.create<Int>()

    @Volatile
    private var open = false

    private val timeout = Runnable {
        if (open) {
            open = false
            closes.onNext(CloseButtonWatcher.STUCK)
        }
    }

    override fun onShown() {
        open = true
        handler.removeCallbacks(timeout)
        if (config.enabled) {
            handler.postDelayed(timeout, config.timeoutMillis)
        }
    }

    override fun onClosed() {
        handler.removeCallbacks(timeout)
        if (open) {
            open = false
            closes.onNext(CloseButtonWatcher.CLOSED)
        }
    }

    override fun events(): Observable<Int> = closes

    /**
     * A show is refused while another one is open and not yet timed out.
     */
    override fun refusal(placement: String): String? = if (open) "another interstitial is still open" else null
}
