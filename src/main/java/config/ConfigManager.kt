package config

import io.reactivex.Observable

/**
 * The analytics config as the tracker and the processors read it.
 */
class ConfigManager(val configSource: ConfigSource) : ConfigProvider {

    override fun observeEnabled(): Observable<Boolean> =
        configSource.observeConfig().map { it.enabled }.distinctUntilChanged()

    fun config(): EtsConfig = configSource.current()

    fun retryConfig(): RetryConfig = configSource.current().retry
}
