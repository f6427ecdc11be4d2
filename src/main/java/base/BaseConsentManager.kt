package base

import consent.gdpr.ConsentSettings
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import preferences.Preference
import store.ConsentStore

/**
 * One consent module's state (an enum, kept in its settings) and its changes. [I] is the module's
 * state info type. When the state becomes ACCEPTED, the time and the state are kept as well.
 */
abstract class BaseConsentManager<I>(
    private val settings: ConsentSettings,
    private val consentStore: ConsentStore,
) {
    private val statePreference: Preference<Enum<*>> = settings.statePreference()
    private val acceptedTimePreference = settings.store.stringPreference("acceptedTime")
    private val acceptedStatePreference = settings.store.stringPreference("acceptedState")

    /** The state now, then each new one. */
    class StateStore(val subject: BehaviorSubject<Enum<*>>)

    /** A Unit for each change of the module's settings or state. */
    class EventStore(val updates: Observable<Unit>) {
        val changes: Observable<Unit> get() = updates
    }

    /** The module's settings, for those that write them to disk (ConsentPersistence). */
    val moduleSettings: ConsentSettings get() = settings

    val stateStore = StateStore(BehaviorSubject.createDefault(statePreference.get()))

    private val events = PublishSubject.create<Unit>()

    val eventStore = EventStore(events)

    /** The state subject, as the e-privacy callers name it. */
    val typeSubject: BehaviorSubject<Enum<*>> get() = stateStore.subject

    /** Changes of the settings or the state. */
    val changes: Observable<Unit> get() = events

    val stateChanges: Observable<Unit> get() = events

    var state: Enum<*>
        @JvmName("stateValue") get() = statePreference.get()
        @JvmName("changeState") set(value) = setState(value)

    open fun state(): Any = statePreference.get()

    fun status(): Any = state()

    fun setState(value: Enum<*>) {
        statePreference.set(value)
        if (value.name == "ACCEPTED") {
            acceptedTimePreference.set(System.currentTimeMillis().toString())
            acceptedStatePreference.set(value.name)
        }
        stateStore.subject.onNext(value)
        onSettingsChanged()
    }

    /** The state name kept when the state last became ACCEPTED, or null. */
    fun acceptedState(): String? = acceptedStatePreference.get().takeIf { it.isNotEmpty() }

    /** When the state last became ACCEPTED (ms since the epoch), or null. */
    fun acceptedTime(): Long? = acceptedTimePreference.get().toLongOrNull()

    /** Tells the module's observers and the shared store that something changed. */
    fun onSettingsChanged() {
        events.onNext(Unit)
        consentStore.onChanged(this)
    }
}
