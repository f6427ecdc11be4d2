package ads.facebook

import com.facebook.appevents.AppEventsLogger

/**
 * Creates the [AppEventsLogger] of [FacebookAnalytics] for its lazy logger.
 */
internal class FacebookLoggerProvider(
    private val facebookAnalytics: FacebookAnalytics
) : () -> AppEventsLogger {

    /**
     * The lazy delegate calls this once, on the first logger use.
     */
    override fun invoke(): AppEventsLogger = AppEventsLogger.newLogger(facebookAnalytics.context)
}
