package tasks

import adlog.IronSourceLoggers
import java.util.concurrent.Callable
import java.util.logging.Level

/**
 * Work on [value] that a stream runs when it is subscribed; [kind] says which. Kind 2: an ad
 * network's start, which is written to the ads log; the network is the result.
 */
class CallableTask(val value: Any?, val kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        if (kind == 2 && IronSourceLoggers.enabled) {
            IronSourceLoggers.logger.log(Level.FINE, "$value start")
        }
        return value
    }
}
