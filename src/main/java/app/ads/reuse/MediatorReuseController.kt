/*
 * Tracks the ad in use and, when the reuse config allows it, keeps the previous mediator ad aside
 * in reusedAd so it can become current again. setCurrentAd moves ads between the two slots and
 * destroys the ones it drops. createReuseResult swaps the kept ad back in and counts the reuse,
 * and updateConfig drops the kept ad when reuse is switched off.
 */
package app.ads.reuse

import mediator.MediatorAd
import mediator.MediatorConfig

import app.consent2.ConsentLambda
import app.waterfall.WaterfallInfo

import kotlinx.coroutines.CoroutineDispatcher

import scheduling.ComputationScheduler

import logging.ConfigLogger

import java.util.logging.Level

class MediatorReuseController(initialConfig: MediatorConfig, log: ConfigLogger, dispatcher: CoroutineDispatcher) {
    val dispatcher: CoroutineDispatcher
    var config: MediatorConfig
    val log: ConfigLogger
    var currentAd: MediatorAd? = null
    var reusedAd: MediatorAd? = null
    var reuseCount: Int = 0
    var startTimestamp: Long = 0
    var waterfallInfo: WaterfallInfo? = null

    init {
        this.config = initialConfig
        this.log = log
        this.dispatcher = dispatcher
    }

    /**
     * With reuseCount at 2 this makes reusedAd current again and returns a result with count 3 and
     * customDelta 0; passing reuse as true skips a second events subscription.
     */
    fun createReuseResult(): AdReuseResult? {
        if (!config.getReuseConfig().isEnabled()) {
            return null
        }
        setCurrentAd(reusedAd, true)
        reuseCount++
        return AdReuseResult(reuseCount, startTimestamp, customDelta = 0L, waterfallInfo)
    }

    fun updateConfig(config: MediatorConfig) {
        // Only a change from enabled to disabled clears the kept ad and its counters; any other
        // change just replaces the config.
        if (this.config.getReuseConfig().isEnabled() && !config.getReuseConfig().isEnabled()) {
            reusedAd?.destroy()
            reusedAd = null
            reuseCount = 0
            waterfallInfo = null
        }
        this.config = config
    }

    fun setCurrentAd(adToUse: MediatorAd?, reuse: Boolean) {
        // Setting the same ad again returns early, so it is neither destroyed nor subscribed
        // twice.
        if (currentAd == adToUse) {
            return
        }
        if (adToUse == null) {
            if (currentAd != null && currentAd!!.isMediatorAd()) {
                reusedAd?.destroy()
                reusedAd = null
                reuseCount = 0
                waterfallInfo = null
            }
            currentAd?.destroy()
            currentAd = null
            return
        }
        val previousAd: MediatorAd? = currentAd
        val canReuse: Boolean = config.getReuseConfig().isEnabled()
        // A mediator ad is kept in reusedAd instead of destroyed, and the ad kept before it is
        // destroyed unless it is the one being set. Any other previous ad is destroyed.
        if (canReuse && previousAd != null && previousAd.isMediatorAd()) {
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "Mediator reuse is enabled, keeping previous ad instance")
            }
            // The takeIf matters for createReuseResult, where the kept ad is the one being made
            // current and must survive the swap.
            reusedAd?.takeIf { it != adToUse && it != previousAd }?.destroy()
            reusedAd = previousAd
        } else if (previousAd != null) {
            if (log.enabled) {
                log.logger.log(
                    Level.FINE,
                    "Mediator reuse is disabled or previous ad is not mediator ad - destroying it"
                )
            }
            previousAd.destroy()
        }
        currentAd = adToUse
        if (!reuse) {
            adToUse.events().observeOn(ComputationScheduler.get())
                .subscribe(rxconsumers.ConsumerAdapter(28, ConsentLambda(4, this, adToUse)))
        }
    }
}
