package preferences

import android.content.SharedPreferences
import app.ads.PreferenceAccessor
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap

/**
 * One value kept in SharedPreferences under its key, read and written through its accessor.
 */
class Preference<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T,
    private val accessor: PreferenceAccessor
) {

    @Suppress("UNCHECKED_CAST")
    fun get(): T = accessor.read(key, defaultValue, preferences) as T

    fun set(value: T) {
        val editor = preferences.edit()
        accessor.write(key, value, editor)
        editor.apply()
        changes(preferences).onNext(key)
    }

    /**
     * Removes the stored value, so the default is read again.
     */
    fun reset() {
        preferences.edit().remove(key).apply()
        changes(preferences).onNext(key)
    }

    // The consent code's view: the value, whether one is stored, and its changes.

    @get:JvmName("value")
    val value: T get() = get()

    fun getValue(): T = get()

    fun current(): T = get()

    fun setValue(value: T) = set(value)

    fun isSet(): Boolean = preferences.contains(key)

    fun hasValue(): Boolean = isSet()

    /** The current value on subscription, then each value written through a Preference of this key. */
    fun asObservable(): Observable<T> = Observable.defer {
        changes(preferences).filter { it == key }.map { get() as Any }.startWith(get() as Any)
    }.map {
        @Suppress("UNCHECKED_CAST")
        it as T
    }

    fun stream(): Observable<T> = asObservable()

    companion object {
        private val subjects = ConcurrentHashMap<SharedPreferences, Subject<String>>()

        /** The keys written to one SharedPreferences file, shared by all its Preference objects. */
        private fun changes(preferences: SharedPreferences): Subject<String> =
            subjects.getOrPut(preferences) { PublishSubject.create<String>().toSerialized() }
    }
}
