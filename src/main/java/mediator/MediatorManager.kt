package mediator

import app.ads.max.MaxConfig
import core.ProviderDependencies
import mediatorinit.MediatorInitializer

/**
 * The mediator (AppLovin MAX) that every ad format loads through first: its config in effect,
 * which [applyConfig] replaces when a new config arrives, its initializer and what the network
 * providers are built with.
 */
class MediatorManager(config: MaxConfig, val initializer: MediatorInitializer, val dependencies: ProviderDependencies) {
    @Volatile
    var config: MaxConfig = config
        private set

    fun applyConfig(config: MaxConfig) {
        this.config = config
    }
}
