/*
 * Decides whether a cross-promo interstitial may be shown by checking the current config against
 * the session tracker and the stored impression counters in a fixed order. canShow returns false
 * at the first failing rule and logs the reason at debug level. It only reads state: nothing here
 * increments the counters it consults, and replacing config affects the next call.
 */
package ads.interstitial

import app.crosspromo.log.CrossPromoLog
import ads.prefs.AdSettings2 as ImpressionStore
import promoconfig.CrossPromoConfig
import promoconfig.CrossPromoConfigImpl
import app.session2.SessionManager
import app.session2.SessionTracker
import ads.prefs.AdSettings2 as AdSettings
import ads.prefs.AdSettings2
import app.ads.interstitial.config.InterstitialConfig
import java.util.concurrent.TimeUnit
import java.util.logging.Level

/**
 * Cross Promo ad placement logic:
 * Should show if enabled, placement declared, session count reached, impressions reached,
 * user cap not exceeded, impression delay expired and the every-N condition met.
 */
internal class CrossPromoManager(
    initialConfig: CrossPromoConfig,
    val settings: InterstitialConfig,
    val sessionTracker: SessionTracker,
    impressionStore: AdSettings
) {
    val impressionStore: ImpressionStore = impressionStore
    /**
     * Mutable so a newer config can be swapped in, but canShow casts it to CrossPromoConfigImpl,
     * so any other implementation throws ClassCastException there.
     */
    var config: CrossPromoConfig = initialConfig


    fun canShow(placementId: String?): Boolean {
        val log = CrossPromoLog.log
        if (log.enabled) {
            log.logger.log(Level.FINE, "[CrossPromoManager] CONFIG: $config")
        }

        val config = this.config as CrossPromoConfigImpl
        if (!config.isEnabled) {
            if (log.enabled) {
                log.logger.log(Level.FINE, "[CrossPromoManager] can't show CrossPromo: disabled in config")
            }
            return false
        }

        // A null placement id skips the placement check entirely.
        if (placementId != null && !config.placements.contains(placementId)) {
            if (log.enabled) {
                log.logger.log(
                    Level.FINE,
                    "[CrossPromoManager] can't show CrossPromo: placement is not declared in the config"
                )
            }
            return false
        }

        // The session id is compared with the required count, so sessionCount 3 blocks every
        // session whose id is below 3.
        if ((sessionTracker as SessionManager).session.id < config.sessionCount) {
            if (log.enabled) {
                log.logger.log(Level.FINE, "[CrossPromoManager] can't show CrossPromo: session count is not reached")
            }
            return false
        }
        val impressionStore = this.impressionStore as AdSettings2
        val impressionEveryN = config.impressionEveryN
        // The minimum total interstitial count only applies when every-N mode is off, that is when
        // impressionEveryN is 0.
        if (impressionEveryN == 0 && impressionStore.interstitialImpressionCount < config.impressionCount) {
            if (log.enabled) {
                log.logger.log(Level.FINE, "[CrossPromoManager] can't show CrossPromo: impression count is not reached")
            }
            return false
        }

        // Blocks only once the stored count exceeds userCap, so with userCap 5 a count of 5 still
        // passes.
        if (impressionStore.interstitialCrossPromoImpressionCount > config.userCap) {
            if (log.enabled) {
                log.logger.log(Level.FINE, "[CrossPromoManager] can't show CrossPromo: user cap was reached")
            }
            return false
        }
        val delay = config.impressionDelay

        // Seconds since the last stored cross-promo impression, truncated down.
        val timePassed = TimeUnit.MILLISECONDS.toSeconds(
            System.currentTimeMillis() - impressionStore.interstitialCrossPromoLastImpression
        )

        // Like the count rule, the delay is ignored in every-N mode. A delay of 0 or less disables
        // it, and with delay 30 an elapsed time of exactly 30 seconds still blocks.
        if (impressionEveryN == 0 && delay > 0 && timePassed <= delay) {
            if (log.enabled) {
                log.logger.log(
                    Level.FINE,
                    "[CrossPromoManager]: Can't show CrossPromo" +
                            " because impression delay timeout has not yet expired." +
                            " (Config delay: $delay, Elapsed time: $timePassed)"
                )
            }
            return false
        }

        // show every N impression logic
        if (impressionEveryN > 0) {
            // The stored counter plus one stands for the impression about to happen; it is not
            // written back here.
            val counter: Int = impressionStore.impressionNCounter + 1

            // if an impression count qualifies for showing cross promotion
            val qualifiedForCrossPromo = counter >= impressionEveryN

            // with multipleOnly set, only every N-th impression may show cross promotion
            val shouldShowTrueAd = counter % impressionEveryN != 0 && config.multipleOnly

            // Example with impressionEveryN 3: counters 1 and 2 fail here and every counter from 3
            // on passes. When multipleOnly is set, only 3, 6, 9 and so on also get past the next
            // check.
            if (!qualifiedForCrossPromo) {
                if (log.enabled) {
                    log.logger.log(
                        Level.FINE,
                        "[CrossPromoManager] can't show CrossPromo: Impression Every N gap condition is not met: counter: $counter, impressionEveryN: $impressionEveryN"
                    )
                }
                return false
            }

            // The log message below prints the stored counter, which is one less than the counter
            // tested.
            if (shouldShowTrueAd) {
                if (log.enabled) {
                    log.logger.log(
                        Level.FINE,
                        "[CrossPromoManager] can't show CrossPromo: CrossPromo ad not shown because the impression count" +
                                " (${impressionStore.impressionNCounter}) is not a multiple of impression_every_n" +
                                " param ($impressionEveryN)."
                    )
                }
                return false
            }
        }

        return true
    }

}
