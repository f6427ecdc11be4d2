/*
 * Keeps event registration running only while both the config and the SDK preferences have
 * tracking enabled. While that combined flag is true, each event pushed into eventsGatewayStorage
 * is saved on the single scheduler. The ids of saved immediate events are then published on
 * immediateEventIds for the processor to send. When the flag turns false, the save subscription is
 * disposed and all stored events are removed.
 */
package events.tracker

import android.os.Bundle
import config.ConfigManager
import config.ConfigProvider
import domain.EtsEvent
import domain.EventRegistry
import domain.EventRepository
import entity.StorableEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import logging.ConfigLogger
import prefs.SdkPrefs
import java.util.logging.Level

/**
 * Stores tracked events while registration is enabled and removes all of them once it gets disabled.
 */
class EventTracker(
    configManager: ConfigManager,
    sdkPrefs: SdkPrefs,
    eventRepository: EventRepository,
    val eventProcessors: List<*>,
    val logger: ConfigLogger,
) {
    val clientCtx: ConfigProvider = configManager
    val dataManager: EventRegistry = eventRepository
    /**
     * Holds the current save subscription; replacing or clearing it disposes the previous one.
     */
    val eventsProcessManager = SerialDisposable()
    /**
     * A PublishSubject does not replay, so events pushed while registration is off are dropped,
     * not queued.
     */
    val eventsGatewayStorage: PublishSubject<EtsEvent> = PublishSubject.create()

    // Ids of stored immediate events.
    val immediateEventIds: Subject<Long> = PublishSubject.create<Long>().toSerialized()

    init {
        // combineLatest emits only after both sources have emitted once. distinctUntilChanged
        // stops a repeated true from rebuilding the save subscription and a repeated false from
        // deleting again.
        Observable.combineLatest(
            configManager.observeEnabled(),
            sdkPrefs.observe().map { prefs -> prefs.isTrackingEnabled },
            BiFunction<Boolean, Boolean, Boolean> { configEnabled, prefsEnabled -> configEnabled && prefsEnabled },
        )
            .distinctUntilChanged()
            .doOnNext { isEnabled ->
                if (isEnabled) {
                    if (logger.isEnabled) {
                        logger.logger.log(Level.INFO, "[REG] Start registering events")
                    }
                    // flatMapCompletable merges the saves, but each one is subscribed on
                    // Schedulers.single(), so inserts run one at a time in the order they were
                    // submitted.
                    val disposable = eventsGatewayStorage
                        .flatMapCompletable(::saveEventCompletable)
                        .subscribe()
                    eventsProcessManager.set(disposable)
                } else {
                    if (logger.isEnabled) {
                        logger.logger.log(Level.INFO, "[REG] Stop registering events, deleting events from db")
                    }
                    eventsProcessManager.set(null)
                    // The delete is queued on the same single scheduler as the saves, so it does
                    // not run at the same time as an insert. Any error is logged and then
                    // swallowed.
                    Completable.fromAction { (dataManager as EventRepository).database.removeAllEvents() }
                        .subscribeOn(Schedulers.single())
                        .doOnComplete {
                            if (logger.isEnabled) {
                                logger.logger.log(Level.INFO, "[REG] All events are removed successfully")
                            }
                        }
                        .doOnError { e ->
                            if (logger.isEnabled) {
                                logger.logger.log(Level.SEVERE, "[REG] Error on delete all events: ${e.message}")
                            }
                        }
                        .onErrorComplete()
                        .subscribe()
                }
            }
            .subscribe()
    }

    /**
     * Builds a deferred save of one event. Errors are logged and swallowed, so one failed insert
     * does not end the stream in init and publishes no id.
     */
    private fun saveEventCompletable(event: EtsEvent): Completable =
        Single.fromCallable<Long> {
            val repository = dataManager as EventRepository
            // The parameters are serialized with Gson, using Bundle as the declared type.
            val parametersJson = repository.serializer.gson.toJson(event.eventParameters, Bundle::class.java)
            repository.database.addEvent(
                StorableEvent(event.eventName, parametersJson, 0L, event.isImmediateEvent, event.timestamp)
            )
        }
            .doOnSuccess { id ->
                if (logger.isEnabled) {
                    // The Long returned by addEvent is the id logged here and published to the
                    // processor below.
                    logger.logger.log(Level.INFO, "[REG] Event registered, id: $id, event: $event")
                }
                if (event.isImmediateEvent) {
                    // Only the ids of saved immediate events are published, so the processor
                    // always gets an id of a row that was inserted. Saves call this from a single
                    // thread, and the subject is serialized.
                    immediateEventIds.onNext(id)
                }
            }
            .doOnError { e ->
                if (logger.isEnabled) {
                    logger.logger.log(Level.SEVERE, "[REG] Event registration error, name: ${event.eventName}", e)
                }
            }
            .ignoreElement()
            .onErrorComplete()
            .subscribeOn(Schedulers.single())
}
