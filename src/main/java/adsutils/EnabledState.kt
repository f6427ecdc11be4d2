package adsutils

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.function.Supplier
import java.util.logging.Level
import logging.LogWrapper

/**
 * Whether an ad type may load and show: the config must enable it and the game's toggle
 * (Enable/Disable calls, the remove-ads purchase) must allow it. The toggle starts on.
 */
class EnabledState(val configEnabled: Boolean, private val log: LogWrapper) {

    private val toggle = BehaviorSubject.createDefault(true)

    val isEnabled: Boolean
        get() = configEnabled && toggle.value == true

    /**
     * The config's part of [isEnabled], as AdsPlugin reads it: `serverEnabled.get()`.
     */
    val serverEnabled: Supplier<Boolean> = Supplier { configEnabled }

    /**
     * The game's toggle, as AdsPlugin reads it: `locallyEnabled.get()`.
     */
    val locallyEnabled: Supplier<Boolean> = Supplier { toggle.value == true }

    fun setEnabled(enabled: Boolean) {
        if (log.isEnabled) {
            log.delegate.log(Level.INFO, "Set enabled: $enabled (config: $configEnabled)")
        }
        toggle.onNext(enabled)
    }

    /**
     * [isEnabled] now and after each change.
     */
    fun observe(): Observable<Boolean> = toggle.map { configEnabled && it }.distinctUntilChanged()
}
