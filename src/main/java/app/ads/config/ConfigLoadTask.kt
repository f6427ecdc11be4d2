/*
 * Collects the source flow to its end, handing each non-null value as an AdsConfig to one
 * collector built with the sink and the start time.
 */
package app.ads.config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class ConfigLoadTask(
    private val source: Flow<Any?>,
    private val sink: ConfigHolder,
) {

    suspend fun run() {
        val startTime = System.currentTimeMillis()
        // An upstream error emits the sink's cached config instead, or a mapped default when none
        // is cached.
        val configFlow = source.filterNotNull().catch { ConfigFlowHandler(sink, 0)(this, it) }
        val initialCollector = InitialConfigCollector(sink, startTime)

        configFlow.onEach { initialCollector.collect(it as AdsConfig) }.collect()
    }
}
