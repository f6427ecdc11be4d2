/*
 * Sends each rewarded-video callback from the SDK to listeners kept in ListenerRegistry, which
 * this class reads but never changes. All seven callbacks use the same three-way choice. First, a
 * listener bound to the callback's instance id gets the event alone. Second, if no listener is
 * bound and the id is not in the registry's instanceIds, every listener that is not instance-bound
 * gets the event. Third, an id that is registered but has no bound listener is only logged at
 * WARNING level. Each step logs only when the mediation logger is enabled.
 */
package app.rewarded2

import adlog.IronSourceLoggers as AdLoggers
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError

import java.util.logging.Level

/**
 * Forwards each callback to the listener bound to the instance id. If there is none and the
 * id is not reserved in the registry, it goes to every listener that is not instance-bound.
 */
internal class RewardedVideoListenerRouter : ISDemandOnlyRewardedVideoListener {
    /**
     * Example: listeners are A (bound to "x") and M (not bound). "x" reaches only A. "y", which is
     * absent from instanceIds, reaches M. "z", which is in instanceIds with no bound listener,
     * reaches nobody and is logged as a warning.
     */
    override fun onRewardedVideoAdClicked(instanceId: String) {
        // find takes the first bound listener whose id matches. If two listeners share an id, only
        // the earlier one in the registry's order is called.
        ListenerRegistry.listeners
            .filterIsInstance<InstanceRewardedVideoListener>()
            .find { it.instanceId == instanceId }
            ?.let {
                // The enabled check comes before the message string is built, so a disabled logger
                // costs nothing.
                val log = AdLoggers.mediation
                val level = Level.FINE
                if (log.enabled) {
                    log.logger.log(level, "[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdClicked($instanceId) on postBidListener")
                }
                it.onRewardedVideoAdClicked(instanceId)
                // Because let is inline, this return leaves onRewardedVideoAdClicked itself.
                // Without it, the fallback below would also run and could deliver the click a
                // second time.
                return
            }
        // A registered id is reserved for instance-bound delivery. Its events never go to the
        // general listeners, even when no bound listener exists.
        if (instanceId !in ListenerRegistry.instanceIds) {
            // The type check must exclude every InstanceRewardedVideoListener, not just the
            // matching one. Otherwise listeners bound to other ids would get this id's events. If
            // there are no general listeners, nothing happens and nothing is logged.
            ListenerRegistry.listeners
                .filterNot { it is InstanceRewardedVideoListener }
                .forEach {
                    val log = AdLoggers.mediation
                    val level = Level.FINE
                    if (log.enabled) {
                        log.logger.log(level, "[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdClicked($instanceId) mediatorListener")
                    }
                    it.onRewardedVideoAdClicked(instanceId)
                }
        } else {
            // This branch is reached only when the id is in instanceIds and no bound listener was
            // found above, so the click is dropped.
            val log = AdLoggers.mediation
            val level = Level.WARNING
            if (log.enabled) {
                log.logger.log(level, "[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdClicked($instanceId)")
            }
        }
    }

    /**
     * The reward event is routed the same way as clicks. A bound listener gets it once; in the
     * fallback, each general listener gets its own reward callback.
     */
    override fun onRewardedVideoAdRewarded(instanceId: String) {
        ListenerRegistry.listeners
            .filterIsInstance<InstanceRewardedVideoListener>()
            .find { it.instanceId == instanceId }
            ?.let {
                val log = AdLoggers.mediation
                val level = Level.FINE
                if (log.enabled) {
                    log.logger.log(level, "[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdRewarded($instanceId) on postBidListener")
                }
                it.onRewardedVideoAdRewarded(instanceId)
                // Leaves the method so that general listeners do not also receive a reward meant
                // for this instance.
                return
            }
        // For an id in instanceIds that has no bound listener, the reward is not passed on. Only
        // the warning below records it.
        if (instanceId !in ListenerRegistry.instanceIds) {
            ListenerRegistry.listeners
                .filterNot { it is InstanceRewardedVideoListener }
                .forEach {
                    val log = AdLoggers.mediation
                    val level = Level.FINE
                    if (log.enabled) {
                        log.logger.log(level, "[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdRewarded($instanceId) mediatorListener")
                    }
                    it.onRewardedVideoAdRewarded(instanceId)
                }
        } else {
            val log = AdLoggers.mediation
            val level = Level.WARNING
            if (log.enabled) {
                log.logger.log(level, "[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdRewarded($instanceId)")
            }
        }
    }

    /**
     * The opened event is routed in the same three-way order as the click handler.
     */
    override fun onRewardedVideoAdOpened(instanceId: String) {
        ListenerRegistry.listeners
            .filterIsInstance<InstanceRewardedVideoListener>()
            .find { it.instanceId == instanceId }
            ?.let {
                val log = AdLoggers.mediation
                val level = Level.FINE
                if (log.enabled) {
                    log.logger.log(level, "[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdOpened($instanceId) on postBidListener")
                }
                it.onRewardedVideoAdOpened(instanceId)
                // Returning here keeps the opened event from also reaching the general listeners.
                return
            }
        if (instanceId !in ListenerRegistry.instanceIds) {
            ListenerRegistry.listeners
                .filterNot { it is InstanceRewardedVideoListener }
                .forEach {
                    val log = AdLoggers.mediation
                    val level = Level.FINE
                    if (log.enabled) {
                        log.logger.log(level, "[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdOpened($instanceId) mediatorListener")
                    }
                    it.onRewardedVideoAdOpened(instanceId)
                }
        } else {
            val log = AdLoggers.mediation
            val level = Level.WARNING
            if (log.enabled) {
                log.logger.log(level, "[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdOpened($instanceId)")
            }
        }
    }

    /**
     * The error object is passed through unchanged to whichever listeners are chosen. The router
     * does not read it, and it does not affect the routing.
     */
    override fun onRewardedVideoAdShowFailed(
        instanceId: String,
        error: IronSourceError,
    ) {
        ListenerRegistry.listeners
            .filterIsInstance<InstanceRewardedVideoListener>()
            .find { it.instanceId == instanceId }
            ?.let {
                val log = AdLoggers.mediation
                val level = Level.FINE
                if (log.enabled) {
                    log.logger.log(level, "[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdShowFailed($instanceId) on postBidListener")
                }
                // Only the bound listener sees this show failure, and the method ends here.
                it.onRewardedVideoAdShowFailed(instanceId, error)
                return
            }
        // Reserved ids with no bound listener fall through to the warning, so the show failure is
        // lost.
        if (instanceId !in ListenerRegistry.instanceIds) {
            ListenerRegistry.listeners
                .filterNot { it is InstanceRewardedVideoListener }
                .forEach {
                    val log = AdLoggers.mediation
                    val level = Level.FINE
                    if (log.enabled) {
                        log.logger.log(level, "[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdShowFailed($instanceId) mediatorListener")
                    }
                    it.onRewardedVideoAdShowFailed(instanceId, error)
                }
        } else {
            val log = AdLoggers.mediation
            val level = Level.WARNING
            if (log.enabled) {
                log.logger.log(level, "[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdShowFailed($instanceId)")
            }
        }
    }

    /**
     * The closed event uses the same lookup, fallback and warning as the other callbacks.
     */
    override fun onRewardedVideoAdClosed(instanceId: String) {
        ListenerRegistry.listeners
            .filterIsInstance<InstanceRewardedVideoListener>()
            .find { it.instanceId == instanceId }
            ?.let {
                val log = AdLoggers.mediation
                val level = Level.FINE
                if (log.enabled) {
                    log.logger.log(level, "[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdClosed($instanceId) on postBidListener")
                }
                it.onRewardedVideoAdClosed(instanceId)
                return
            }
        // For an id that is not reserved, each general listener is told of the close, in the
        // registry's iteration order.
        if (instanceId !in ListenerRegistry.instanceIds) {
            ListenerRegistry.listeners
                .filterNot { it is InstanceRewardedVideoListener }
                .forEach {
                    val log = AdLoggers.mediation
                    val level = Level.FINE
                    if (log.enabled) {
                        log.logger.log(level, "[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdClosed($instanceId) mediatorListener")
                    }
                    it.onRewardedVideoAdClosed(instanceId)
                }
        } else {
            val log = AdLoggers.mediation
            val level = Level.WARNING
            if (log.enabled) {
                log.logger.log(level, "[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdClosed($instanceId)")
            }
        }
    }

    /**
     * Load success is routed like the other events. A general listener may therefore hear about
     * loads for any id that the registry does not list.
     */
    override fun onRewardedVideoAdLoadSuccess(instanceId: String) {
        ListenerRegistry.listeners
            .filterIsInstance<InstanceRewardedVideoListener>()
            .find { it.instanceId == instanceId }
            ?.let {
                val log = AdLoggers.mediation
                val level = Level.FINE
                if (log.enabled) {
                    log.logger.log(level, "[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdLoadSuccess($instanceId) on postBidListener")
                }
                it.onRewardedVideoAdLoadSuccess(instanceId)
                // Stops the fallback from announcing this instance's load to the general
                // listeners.
                return
            }
        if (instanceId !in ListenerRegistry.instanceIds) {
            ListenerRegistry.listeners
                .filterNot { it is InstanceRewardedVideoListener }
                .forEach {
                    val log = AdLoggers.mediation
                    val level = Level.FINE
                    if (log.enabled) {
                        log.logger.log(level, "[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdLoadSuccess($instanceId) mediatorListener")
                    }
                    it.onRewardedVideoAdLoadSuccess(instanceId)
                }
        } else {
            val log = AdLoggers.mediation
            val level = Level.WARNING
            if (log.enabled) {
                log.logger.log(level, "[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdLoadSuccess($instanceId)")
            }
        }
    }

    /**
     * Load failure carries the error through the same routing as show failure.
     */
    override fun onRewardedVideoAdLoadFailed(
        instanceId: String,
        error: IronSourceError,
    ) {
        ListenerRegistry.listeners
            .filterIsInstance<InstanceRewardedVideoListener>()
            .find { it.instanceId == instanceId }
            ?.let {
                val log = AdLoggers.mediation
                val level = Level.FINE
                if (log.enabled) {
                    log.logger.log(level, "[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdLoadFailed($instanceId) on postBidListener")
                }
                it.onRewardedVideoAdLoadFailed(instanceId, error)
                return
            }
        // When no bound listener exists and the id is not reserved, every general listener gets
        // the same error instance.
        if (instanceId !in ListenerRegistry.instanceIds) {
            ListenerRegistry.listeners
                .filterNot { it is InstanceRewardedVideoListener }
                .forEach {
                    val log = AdLoggers.mediation
                    val level = Level.FINE
                    if (log.enabled) {
                        log.logger.log(level, "[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdLoadFailed($instanceId) mediatorListener")
                    }
                    it.onRewardedVideoAdLoadFailed(instanceId, error)
                }
        } else {
            // Reached only for a registered id whose bound listener is not in the registry when
            // the failure arrives.
            val log = AdLoggers.mediation
            val level = Level.WARNING
            if (log.enabled) {
                log.logger.log(level, "[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdLoadFailed($instanceId)")
            }
        }
    }
}
