package batchconfig

import interstitial.Relay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The batch settings, kept as their latest value, and the config updates that the pipeline hears.
 */
class BatchConfigProviderImpl(initial: Any) : BatchConfigProvider {

    val settings = SettingsState(initial)

    val updates: Relay<Any> = Relay.create()

    class SettingsState(initial: Any) {
        private val state = MutableStateFlow(initial)

        /** The settings now and each later change. */
        fun flow(): Flow<Any> = state
    }
}
