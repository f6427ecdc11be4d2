package callbacks

import adtype.AdTypeCounter
import io.reactivex.functions.Consumer
import time.AppCalendar

/**
 * Resets a show counter on each event it receives, recording when. [kind] names the call site.
 */
class CounterResetAction(val kind: Int, val counter: AdTypeCounter, val calendar: AppCalendar) : Consumer<Any> {
    override fun accept(event: Any) {
        counter.reset(System.currentTimeMillis())
    }
}
