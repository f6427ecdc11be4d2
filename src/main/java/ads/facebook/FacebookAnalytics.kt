/*
 * Connects the adapter base to the Facebook SDK. Setup leaves the SDK paused, with advertiser ID
 * collection and automatic event logging off until resume turns them on. Events and qualifying
 * purchases go to a logger built lazily from the context. Each consent change replaces the one
 * consent subscription held in consentJob.
 */
package ads.facebook

import android.content.Context
import app.consent2.ConsentLambda
import com.facebook.FacebookSdk
import app.dispatch.DispatchLambda
import analytics.AnalyticsEvent
import events.EventInfo
import events.PurchaseInfo
import events.RevenueData
import initcallbacks.InitCallback
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.util.Currency
import privacy.ConsentChoice
import app.ads.config.SwitchingCallback
import app.adapters.AdapterBase
import tracking.Flow
import util.PrefsFactory

public class FacebookAnalytics internal constructor(
    internal val context: Context,
) : AdapterBase(
    sdkId = Flow.FACEBOOK,
    supportsConsent = true,
) {
    /**
     * Created once, on first use, by FacebookLoggerProvider, under lazy's default synchronized
     * mode.
     */
    private val logger by lazy(FacebookLoggerProvider(facebookAnalytics = this))
    internal var consentJob: Disposable? = null

    override suspend fun setup(context: Context) {
        pause()
    }

    override fun pause() {
        super.pause()
        FacebookSdk.setAdvertiserIDCollectionEnabled(false)
        FacebookSdk.setAutoLogAppEventsEnabled(false)
    }

    override fun resume() {
        super.resume()
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
    }

    override fun startInit() {
        runCatching {
            FacebookSdk.sdkInitialize(context, InitCallback(this, 8))
        }.onFailure {
            // An exception thrown by sdkInitialize goes to the queue instead of escaping
            // startInit.
            queue.onError(it)
        }
    }

    override fun sendEvent(event: AnalyticsEvent, eventInfo: EventInfo) {
        logger.logEvent(event.name, event.data)
    }

    override fun sendRevenue(revenue: RevenueData, eventInfo: EventInfo) {
        // revenue must be a PurchaseInfo or this cast throws ClassCastException, and only
        // purchases of type 1 are logged.
        val purchase = revenue as PurchaseInfo

        if (purchase.type == 1) {
            logger.logPurchase(
                BigDecimal.valueOf(purchase.amount),
                Currency.getInstance(purchase.currency)
            )
        }
    }

    override fun applyConsent(consent: ConsentChoice) {
        // Any earlier subscription that is still active is disposed first, so at most one started
        // here stays alive.
        consentJob?.takeUnless { it.isDisposed }?.dispose()
        consentJob = PrefsFactory.subscribeBy(
            queue,
            SwitchingCallback(this, 22),
            DispatchLambda(this, 8),
            ConsentLambda(12, this, consent),
        )
    }
}
