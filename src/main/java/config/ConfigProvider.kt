package config

import io.reactivex.Observable

/**
 * Tells whether the analytics config allows registering and sending events.
 */
interface ConfigProvider {
    fun observeEnabled(): Observable<Boolean>
}
