package app.time

import java.util.Locale

object TimeUtils {

    /**
     * The seconds from [start] to [end] (milliseconds), with [decimals] digits after the point,
     * as the events carry it: 1500 ms with 4 decimals is "1.5000".
     */
    @JvmStatic
    fun elapsed(start: Long, end: Long, decimals: Int): String =
        String.format(Locale.US, "%.${decimals}f", (end - start) / 1000.0)
}
