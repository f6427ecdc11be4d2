/*
 * Wraps a MAX interstitial that has already loaded as an InterstitialImpl and registers itself as
 * that ad's listener. The display, click, hide and display-failure callbacks each request one
 * transition of the base state machine, and log the event only when that transition is accepted.
 * The load callbacks only log. show starts the MAX ad only when it is ready and the base show
 * agrees. destroy releases the MAX ad before the base teardown.
 */
package interstitial

import android.app.Activity
import app.ads.interstitial.InterstitialEvents
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.controller.interstitial.InterstitialImpl
import impression.ImpressionData

/**
 * An interstitial loaded through the mediator (AppLovin MAX): the network's show callbacks move
 * the ad's state machine.
 */
internal class MaxInterstitial(
    impressionData: ImpressionData,
    logger: InterstitialEvents,
    val ad: MaxInterstitialAd
) : InterstitialImpl(impressionData, logger), MaxAdListener {

    /**
     * This replaces the listener that MaxInterstitialLoader set for loading, so the show callbacks
     * from now on reach this wrapper.
     */
    init {
        ad.setListener(this)
    }

    /**
     * The impression of a mediator ad: the unit and the revenue that it reported.
     */
    data class Impression(
        override val adUnitId: String,
        override val revenue: Double,
        override val network: AdNetwork = AdNetwork.APPLOVIN_MAX
    ) : ImpressionData

    override fun show(placement: String, activity: Activity): Boolean {
        // Readiness is checked first, so super.show is never reached for an ad that MAX reports as
        // not ready.
        if (!ad.isReady || !super.show(placement, activity)) {
            return false
        }
        ad.showAd(placement, activity)
        return true
    }

    override fun isReady(): Boolean = ad.isReady

    override fun isShowing(): Boolean = isActive()

    override fun onAdLoaded(maxAd: MaxAd) {
        logger.logLoaded(maxAd.adUnitId)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        logger.logFailed(adUnitId)
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        // Logging depends on tryTransition's result, so a callback that the state machine rejects
        // leaves no log entry.
        if (tryTransition(STATE_SHOWING)) {
            logger.logShown(maxAd.adUnitId)
        }
    }

    override fun onAdClicked(maxAd: MaxAd) {
        if (tryTransition(STATE_CLICKED)) {
            logger.logClicked(maxAd.adUnitId)
        }
    }

    override fun onAdHidden(maxAd: MaxAd) {
        if (tryTransition(STATE_CLOSED)) {
            logger.logClosed(maxAd.adUnitId)
        }
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        if (tryTransition(STATE_FAILED)) {
            logger.logFailed(maxAd.adUnitId)
        }
    }

    override fun destroy() {
        ad.destroy()
        super.destroy()
    }

    companion object {
        // The states of InterstitialImpl's state machine that the network reports.
        const val STATE_SHOWING = 3
        const val STATE_FAILED = 4
        const val STATE_CLICKED = 5
        const val STATE_CLOSED = 6
    }
}
