package adsconfig

import app.ads.config.AdsConfig
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The ads config in effect and its later versions: [configs] replays the current one to each new
 * observer, then every config that is published.
 */
class ConfigSource(initial: AdsConfig) {

    val configs = Configs(initial)

    class Configs(initial: AdsConfig) {
        private val subject = BehaviorSubject.createDefault(initial)

        val current: AdsConfig
            get() = subject.value!!

        fun observe(): Observable<AdsConfig> = subject.hide()

        fun publish(config: AdsConfig) {
            subject.onNext(config)
        }
    }
}
