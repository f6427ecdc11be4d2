package di

import android.content.Context
import app.session2.SessionTracker
import time.AppCalendar
import w4.LoggerDi

/**
 * What a post-bid loader is built with: its network as a post-bid source ([provider]), the app's
 * clock, the session tracker that its rewarded ads check, the tracker of shown ads' revenue, and
 * the app's context.
 */
class PostBidAdapterDi(
    val provider: Any,
    private val calendar: AppCalendar,
    private val sessionTracker: SessionTracker,
    private val logger: LoggerDi,
    val context: Context
) {
    fun calendar(): AppCalendar = calendar

    fun sessionTracker(): SessionTracker = sessionTracker

    fun logger(): LoggerDi = logger
}
