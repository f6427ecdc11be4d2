/*
 * Runs one of two background jobs on stored events, and the constructor used picks which. The
 * first sends immediate events one by one as their ids arrive from the tracker, switching the id
 * subscription on and off with the config's enabled stream. It reads each event back from the
 * database, sends it through the repository's sender, then deletes it on result 0 or marks it
 * failed otherwise. The second deletes events older than the retry window each time a new session
 * id or a new config arrives, and it runs on the analytics coroutine scope.
 */
package events.tracker

import config.ConfigManager
import consent.ConsentStore
import domain.EventRepository
import domain.EventStorage
import entity.StorableEvent
import io.reactivex.Single
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import log.EtsLog
import logging.ConfigLogger
import scope.AnalyticsScope
import sending.ImmediateEventRequest
import app.session2.SessionTracker
import java.util.concurrent.TimeUnit
import java.util.logging.Level

class EventProcessor {
    // EventTracker for immediate sending, ConfigManager for the clean up.
    val clientCtx: Any
    /**
     * Declared as EventStorage, but both constructors pass an EventRepository, which the sending
     * code casts back to reach its database, sender and logger.
     */
    val eventStorage: EventStorage
    val logger: ConfigLogger
    // SerialDisposable for immediate sending, ConsentStore for the clean up.
    val dependency: Any

    /**
     * Sends immediate events as soon as the tracker has registered them.
     */
    constructor(
        config: ConfigManager,
        eventTracker: EventTracker,
        eventStorage: EventRepository,
        logger: ConfigLogger,
    ) {
        clientCtx = eventTracker
        this.eventStorage = eventStorage
        this.logger = logger
        dependency = SerialDisposable()
        // The start-up clean-up runs synchronously on the constructing thread, before the config
        // subscription. A failure is only logged, so construction still completes and sending can
        // still be switched on.
        try {
            eventStorage.database.cleanUpImmediateEvents()
        } catch (e: Throwable) {
            if (logger.isEnabled) {
                logger.logger.log(Level.SEVERE, "[IMM] error on init, can't clean up immediate events")
            }
        }
        config.observeEnabled()
            .doOnNext { isEnabled ->
                if (isEnabled) {
                    if (logger.isEnabled) {
                        logger.logger.log(Level.INFO, "[IMM] Start immediate events sending")
                    }
                    // flatMapSingle runs one Single per id, each subscribed on the io scheduler,
                    // so several sends can be in flight at once and finish in any order. Setting
                    // the new disposable below disposes any previous subscription, so a repeated
                    // true replaces rather than doubles the sender.
                    val disposable = (clientCtx as EventTracker).immediateEventIds
                        .flatMapSingle { eventId: Long ->
                            Single.fromCallable<Int> {
                                val repository = this.eventStorage as EventRepository
                                val database = repository.database
                                val event = database.dao.getEventById(eventId)
                                val repositoryLogger = repository.logger
                                // Result codes: -1 means not attempted (sending disabled) or
                                // errored, 1 means there was no adid, and any other value is what
                                // the api returned. Only 0 counts as sent.
                                var result = -1
                                // A non-immediate id returns -1 and leaves its row untouched,
                                // because the delete or update below sits only in the else branch.
                                if (!event.immediateEvent) {
                                    if (repositoryLogger.isEnabled) {
                                        repositoryLogger.logger.log(
                                            Level.SEVERE,
                                            "triggerImmediateSend: Can't send non immediate event",
                                        )
                                    }
                                } else {
                                    // With sending disabled, result stays -1, so the event is
                                    // marked failed below rather than deleted.
                                    if (repository.sendingEnabled.get()) {
                                        val sender = repository.sender
                                        val adid = sender.identityProvider.identity.adid
                                        // Without an adid no request is made, and the result of 1
                                        // falls through to the failed update.
                                        if (adid == null) {
                                            result = 1
                                        } else {
                                            if (EtsLog.isEnabled) {
                                                EtsLog.logger.log(
                                                    Level.FINE,
                                                    "Sending immediate event with adid = \"$adid\"",
                                                )
                                            }
                                            result = sender.api.send(ImmediateEventRequest(adid, sender.appId, event))
                                        }
                                    } else {
                                        if (repositoryLogger.isEnabled) {
                                            repositoryLogger.logger.log(
                                                Level.FINE,
                                                "triggerImmediateSend: sendingEnabled = false",
                                            )
                                        }
                                    }
                                    // Sent events are removed, the rest stays stored for a later attempt.
                                    if (result == 0) {
                                        database.dao.deleteEvent(event)
                                    } else {
                                        // For example, a result of 1 from a missing adid, or -1
                                        // from disabled sending, both reach this update.
                                        database.updateEvent(StorableEvent.toFailed(event))
                                    }
                                }
                                // The code only feeds the log in doOnSuccess; nothing downstream
                                // acts on it.
                                result
                            }
                                .subscribeOn(Schedulers.io())
                                .onErrorReturn { e ->
                                    if (logger.isEnabled) {
                                        // Any exception from the lookup, the send or the database
                                        // calls becomes -1 here, so one failing id does not
                                        // terminate the flatMapSingle stream and later ids are
                                        // still processed.
                                        logger.logger.log(
                                            Level.SEVERE,
                                            "[IMM] Immediate event sending error, id: $eventId: ${e.message}",
                                        )
                                    }
                                    -1
                                }
                                .doOnSuccess { result ->
                                    if (logger.isEnabled) {
                                        logger.logger.log(
                                            Level.INFO,
                                            "[IMM] Immediate event sending finished, id: $eventId, result: $result",
                                        )
                                    }
                                }
                        }
                        .subscribe()
                    (dependency as SerialDisposable).set(disposable)
                } else {
                    // Clearing the SerialDisposable disposes the current id subscription, along
                    // with any sends still in flight. Ids emitted while stopped are not buffered
                    // by this processor.
                    if (logger.isEnabled) {
                        logger.logger.log(Level.INFO, "[IMM] Stop immediate events sending")
                    }
                    (dependency as SerialDisposable).set(null)
                }
            }
            .subscribe()
    }

    /**
     * Removes outdated events whenever a session starts or a new config arrives.
     */
    constructor(
        config: ConfigManager,
        sessionTracker: SessionTracker,
        eventStorage: EventRepository,
        consentStore: ConsentStore,
        logger: ConfigLogger,
    ) {
        clientCtx = config
        this.eventStorage = eventStorage
        dependency = consentStore
        this.logger = logger
        // Only the session id is kept, and it serves purely as a trigger for the clean-up.
        val sessions = sessionTracker.sessionFlow()
            .map { session -> session.id }
            .onEach {
                if (logger.isEnabled) {
                    logger.logger.log(Level.INFO, "[CLEAN] New started session received")
                }
            }
        // The Rx config stream is bridged to a Flow so both triggers can be merged into one.
        val configs = config.configSource.observeConfig().asFlow()
            .onEach {
                if (logger.isEnabled) {
                    logger.logger.log(Level.INFO, "[CLEAN] New config received")
                }
            }
        // Either source triggers a full clean-up. The retry config is read again on each trigger
        // instead of being taken from the emitted value.
        merge(sessions, configs)
            .onEach {
                if (!config.retryConfig().enabled) {
                    if (logger.isEnabled) {
                        logger.logger.log(Level.INFO, "[CLEAN] Clean up outdated events skipped: config is disabled")
                    }
                } else {
                    if (logger.isEnabled) {
                        logger.logger.log(Level.INFO, "[CLEAN] Start clean up outdated events")
                    }
                    // The threshold is in epoch millis. With a duration of 7 it is now minus
                    // 604800000 ms, and events older than that are removed.
                    val threshold = System.currentTimeMillis() -
                        TimeUnit.DAYS.toMillis(config.retryConfig().duration.toLong())
                    // The delete runs on the io scheduler and is not awaited. The empty error
                    // handler stops an exception from reaching the global Rx error handler after
                    // doOnError has logged it.
                    Single.fromCallable<Int> { this.eventStorage.removeEventsOlderThan(threshold) }
                        .doOnSuccess { deleted ->
                            if (logger.isEnabled) {
                                logger.logger.log(
                                    Level.INFO,
                                    "[CLEAN] Outdated events clean up finished, deleted: $deleted",
                                )
                            }
                        }
                        .doOnError { e ->
                            if (logger.isEnabled) {
                                logger.logger.log(
                                    Level.SEVERE,
                                    "[CLEAN] Outdated events clean up error: ${e.message}",
                                )
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .subscribe({ }, { })
                }
            }
            .launchIn(AnalyticsScope)
    }
}
