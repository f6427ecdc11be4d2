package admob

import adlog.IronSourceLoggers
import io.reactivex.functions.Action
import java.util.logging.Level

/**
 * Hears that AdMob's start completed and writes it to the ads log; [kind] 0 is the only form.
 */
class AdMobInitObserver(val kind: Int) : Action {
    override fun run() {
        if (IronSourceLoggers.enabled) {
            IronSourceLoggers.logger.log(Level.FINE, "AdMob start completed")
        }
    }
}
