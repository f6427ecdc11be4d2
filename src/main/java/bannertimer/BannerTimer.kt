package bannertimer

import android.os.SystemClock
import time.AppCalendar

/**
 * Times the banner's loads: [start] when one begins, [elapsed] the milliseconds since.
 */
class BannerTimer(val calendar: AppCalendar) {

    private var startedAt = 0L

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun elapsed(): Long = SystemClock.elapsedRealtime() - startedAt
}
