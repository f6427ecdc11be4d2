package app.session

import kotlinx.coroutines.flow.Flow

/**
 * The type under which modules take the SDK config's owner (SdkConfigManager): its config updates
 * and the flows mapped from them.
 */
internal interface SdkConfigProvider {
    fun createMappedFlow(mapper: ConfigMapper): Flow<Any?>
}
