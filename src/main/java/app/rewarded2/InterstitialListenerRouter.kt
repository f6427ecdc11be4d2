/*
 * Receives every demand-only interstitial callback and forwards it using state shared through
 * ListenerRegistry: its interstitialListeners collection and its postBidInstanceIds collection.
 * Each of the six handlers runs the same three-way check. A listener bound to an instance, whose
 * instanceId equals the callback id, wins. Otherwise, if the id is not reserved, every listener
 * that is not instance-bound gets the call. Otherwise the event is only logged. The registry is
 * read anew on each callback, so a listener or a reserved id must be in place before the SDK
 * reports events for that id.
 */
package app.rewarded2

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.logger.IronSourceError
import adlog.IronSourceLoggers as Loggers
import java.util.logging.Level

/**
 * Routes interstitial callbacks to the post-bid listener registered for the instance,
 * or else to all mediator listeners unless the instance is reserved for post-bid.
 */
class InterstitialListenerRouter : ISDemandOnlyInterstitialListener {

    /**
     * Worked case: say "5" and "7" are reserved and only a listener bound to "7" is registered.
     * Ready for "7" goes to that listener alone, ready for "5" is dropped with a warning, and
     * ready for unreserved "3" reaches every mediator listener.
     */
    override fun onInterstitialAdReady(instanceId: String) {
        // find returns the first match, so if two bound listeners share an id, only the earlier
        // one in the registry's iteration order receives events; the whole collection is scanned
        // on each callback.
        val postBidListener = ListenerRegistry.interstitialListeners.filterIsInstance<InstanceInterstitialListener>().find { it.instanceId == instanceId }
        if (postBidListener != null) {
            val log = Loggers.ironSource
            // Checking enabled first skips building the interpolated message when logging is off.
            if (log.enabled) {
                log.logger.log(Level.FINE, "[IronSourceListenerRouter] interstitial: invoking onInterstitialAdReady($instanceId) on postBidListener")
            }
            postBidListener.onInterstitialAdReady(instanceId)
        } else if (!ListenerRegistry.postBidInstanceIds.contains(instanceId)) {
            // With no mediator listeners registered this loop does nothing and, unlike the
            // reserved case, logs no warning.
            ListenerRegistry.interstitialListeners.filter { it !is InstanceInterstitialListener }.forEach {
                val log = Loggers.ironSource
                if (log.enabled) {
                    log.logger.log(Level.FINE, "[IronSourceListenerRouter] interstitial: invoking onInterstitialAdReady($instanceId) mediatorListener")
                }
                it.onInterstitialAdReady(instanceId)
            }
        } else {
            // Reached only when the id is reserved but no bound listener carries it; apart from
            // this warning the event is lost.
            val log = Loggers.ironSource
            if (log.enabled) {
                log.logger.log(Level.WARNING, "[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdReady($instanceId)")
            }
        }
    }

    /**
     * Load failures follow the same routing, passing the SDK's error object to whichever listener
     * is chosen.
     */
    override fun onInterstitialAdLoadFailed(instanceId: String, error: IronSourceError) {
        val postBidListener = ListenerRegistry.interstitialListeners.filterIsInstance<InstanceInterstitialListener>().find { it.instanceId == instanceId }
        if (postBidListener != null) {
            val log = Loggers.ironSource
            if (log.enabled) {
                log.logger.log(Level.FINE, "[IronSourceListenerRouter] interstitial: invoking onInterstitialAdLoadFailed($instanceId) on postBidListener")
            }
            postBidListener.onInterstitialAdLoadFailed(instanceId, error)
        } else if (!ListenerRegistry.postBidInstanceIds.contains(instanceId)) {
            // Each mediator listener receives the same error instance; one that throws stops
            // delivery to the rest, since forEach has no per-listener guard.
            ListenerRegistry.interstitialListeners.filter { it !is InstanceInterstitialListener }.forEach {
                val log = Loggers.ironSource
                if (log.enabled) {
                    log.logger.log(Level.FINE, "[IronSourceListenerRouter] interstitial: invoking onInterstitialAdLoadFailed($instanceId) mediatorListener")
                }
                it.onInterstitialAdLoadFailed(instanceId, error)
            }
        } else {
            val log = Loggers.ironSource
            if (log.enabled) {
                log.logger.log(Level.WARNING, "[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdLoadFailed($instanceId)")
            }
        }
    }

    /**
     * Opened, closed and clicked events carry only the id, so routing depends entirely on which
     * listener's instanceId matches it.
     */
    override fun onInterstitialAdOpened(instanceId: String) {
        val postBidListener = ListenerRegistry.interstitialListeners.filterIsInstance<InstanceInterstitialListener>().find { it.instanceId == instanceId }
        if (postBidListener != null) {
            val log = Loggers.ironSource
            if (log.enabled) {
                log.logger.log(Level.FINE, "[IronSourceListenerRouter] interstitial: invoking onInterstitialAdOpened($instanceId) on postBidListener")
            }
            postBidListener.onInterstitialAdOpened(instanceId)
        } else if (!ListenerRegistry.postBidInstanceIds.contains(instanceId)) {
            ListenerRegistry.interstitialListeners.filter { it !is InstanceInterstitialListener }.forEach {
                val log = Loggers.ironSource
                if (log.enabled) {
                    log.logger.log(Level.FINE, "[IronSourceListenerRouter] interstitial: invoking onInterstitialAdOpened($instanceId) mediatorListener")
                }
                it.onInterstitialAdOpened(instanceId)
            }
        } else {
            val log = Loggers.ironSource
            if (log.enabled) {
                log.logger.log(Level.WARNING, "[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdOpened($instanceId)")
            }
        }
    }

    /**
     * Close uses the same lookup as the load events, so a bound listener keeps receiving its id's
     * load, show and close events for as long as it stays registered.
     */
    override fun onInterstitialAdClosed(instanceId: String) {
        val postBidListener = ListenerRegistry.interstitialListeners.filterIsInstance<InstanceInterstitialListener>().find { it.instanceId == instanceId }
        if (postBidListener != null) {
            val log = Loggers.ironSource
            if (log.enabled) {
                log.logger.log(Level.FINE, "[IronSourceListenerRouter] interstitial: invoking onInterstitialAdClosed($instanceId) on postBidListener")
            }
            postBidListener.onInterstitialAdClosed(instanceId)
        } else if (!ListenerRegistry.postBidInstanceIds.contains(instanceId)) {
            ListenerRegistry.interstitialListeners.filter { it !is InstanceInterstitialListener }.forEach {
                val log = Loggers.ironSource
                if (log.enabled) {
                    log.logger.log(Level.FINE, "[IronSourceListenerRouter] interstitial: invoking onInterstitialAdClosed($instanceId) mediatorListener")
                }
                it.onInterstitialAdClosed(instanceId)
            }
        } else {
            val log = Loggers.ironSource
            if (log.enabled) {
                log.logger.log(Level.WARNING, "[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdClosed($instanceId)")
            }
        }
    }

    /**
     * The bound-listener check runs before the reservation check; in the reverse order, a reserved
     * id that does have a bound listener would be logged and dropped instead of delivered.
     */
    override fun onInterstitialAdShowFailed(instanceId: String, error: IronSourceError) {
        val postBidListener = ListenerRegistry.interstitialListeners.filterIsInstance<InstanceInterstitialListener>().find { it.instanceId == instanceId }
        if (postBidListener != null) {
            val log = Loggers.ironSource
            if (log.enabled) {
                log.logger.log(Level.FINE, "[IronSourceListenerRouter] interstitial: invoking onInterstitialAdShowFailed($instanceId) on postBidListener")
            }
            postBidListener.onInterstitialAdShowFailed(instanceId, error)
        } else if (!ListenerRegistry.postBidInstanceIds.contains(instanceId)) {
            ListenerRegistry.interstitialListeners.filter { it !is InstanceInterstitialListener }.forEach {
                val log = Loggers.ironSource
                if (log.enabled) {
                    log.logger.log(Level.FINE, "[IronSourceListenerRouter] interstitial: invoking onInterstitialAdShowFailed($instanceId) mediatorListener")
                }
                it.onInterstitialAdShowFailed(instanceId, error)
            }
        } else {
            val log = Loggers.ironSource
            if (log.enabled) {
                log.logger.log(Level.WARNING, "[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdShowFailed($instanceId)")
            }
        }
    }

    /**
     * Click events are routed like the rest, with a warning logged only in the
     * reserved-without-listener case.
     */
    override fun onInterstitialAdClicked(instanceId: String) {
        val postBidListener = ListenerRegistry.interstitialListeners.filterIsInstance<InstanceInterstitialListener>().find { it.instanceId == instanceId }
        if (postBidListener != null) {
            val log = Loggers.ironSource
            if (log.enabled) {
                log.logger.log(Level.FINE, "[IronSourceListenerRouter] interstitial: invoking onInterstitialAdClicked($instanceId) on postBidListener")
            }
            postBidListener.onInterstitialAdClicked(instanceId)
        } else if (!ListenerRegistry.postBidInstanceIds.contains(instanceId)) {
            ListenerRegistry.interstitialListeners.filter { it !is InstanceInterstitialListener }.forEach {
                val log = Loggers.ironSource
                if (log.enabled) {
                    log.logger.log(Level.FINE, "[IronSourceListenerRouter] interstitial: invoking onInterstitialAdClicked($instanceId) mediatorListener")
                }
                it.onInterstitialAdClicked(instanceId)
            }
        } else {
            // Logged at WARNING rather than FINE because the event is otherwise discarded.
            val log = Loggers.ironSource
            if (log.enabled) {
                log.logger.log(Level.WARNING, "[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdClicked($instanceId)")
            }
        }
    }
}
