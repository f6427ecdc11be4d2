package ratedialog

import android.app.Activity
import com.lorrafen.unity.RateUsHelper
import io.reactivex.subjects.Subject
import ratecore.RateComponents
import ratelog.RateLogs
import java.util.logging.Level

/**
 * One showing of the rate dialog: reports its states to the stream and the statistics. Rating turns
 * the dialog off for good and opens the app's store page.
 */
class RateDialogController(
    private val rateStorage: RateComponents.Storage,
    private val statsTracker: RateComponents.Stats,
    private val consentStream: Subject<Int>,
    private val platform: String
) {

    init {
        report(SHOWN)
    }

    fun onButton(activity: Activity, which: Int) {
        if (which == 0) {
            rateStorage.disable()
            report(RATED)
            if (platform == "google_play") {
                RateUsHelper.OpenAppInPlayStore(activity.packageName)
            }
        } else {
            report(CANCELED)
        }
    }

    fun onDismiss(activity: Activity?) {
        report(CLOSED)
        activity?.finish()
    }

    private fun report(state: Int) {
        if (RateLogs.isEnabled) {
            RateLogs.logger.log(Level.FINE, "[Rate] state $state")
        }
        statsTracker.track(state)
        consentStream.onNext(state)
    }

    companion object {
        const val SHOWN = 1
        const val CLOSED = 2
        const val RATED = 3
        const val CANCELED = 4
    }
}
