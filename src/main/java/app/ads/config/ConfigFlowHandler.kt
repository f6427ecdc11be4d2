package app.ads.config

import app.logging.ConfigLogger as ConfigManagerLog
import app.mediation.MediationConfigMapper as ConfigMapper
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext
import java.util.logging.Level
import kotlinx.coroutines.flow.FlowCollector
import logging.LogWrapper as LevelLogger
import retry.ConfigRetryPolicy
import retry.RetryConfig

/**
 * Shared body of several suspend callbacks; [kind] picks the one that runs:
 * 0 falls back to the cached config after a parsing error, 1 publishes the default retry config,
 * 2 checks an ad against the renderer's list, 3 passes the received HTTP response on,
 * 4 and 5 emit the result of a one- or two-argument transform.
 */
class ConfigFlowHandler : suspend (Any?, Any?) -> Any? {
    private val kind: Int
    private val target: Any?
    private val logger: LevelLogger?

    constructor(target: Any?, kind: Int) {
        // This constructor leaves logger null, so it must not be given kind 1, which dereferences
        // logger.
        this.kind = kind
        this.target = target
        this.logger = null
    }

    /**
     * Always kind 1; target holds the retry policy that gets the fallback config pushed.
     */
    constructor(logger: LevelLogger, retryPolicy: ConfigRetryPolicy) {
        this.kind = 1
        this.logger = logger
        this.target = retryPolicy
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        // Any kind other than 0 to 4 falls through to the two-argument transform.
        return when (kind) {
            0 -> {
                val collector = first as FlowCollector<Any?>
                val error = second as Throwable
                val log = ConfigManagerLog.logger
                if (log.enabled) {
                    log.logger.log(Level.SEVERE, "[ConfigManager] Error on config parsing: ${error.message}")
                }
                // When nothing is cached, the mapper's result for null input is emitted instead.
                val config = (target as ConfigHolder).cachedConfig.peek() as AdsConfig? ?: ConfigMapper().map(null)
                collector.emit(config)
                Unit
            }
            // The error is only logged; a fixed retry config is pushed in its place and nothing is
            // rethrown.
            1 -> {
                val error = second as Throwable
                val log = logger!!
                if (log.enabled) {
                    log.logger.log(Level.WARNING, "Error on initial config retrieval: ${error.message}")
                }
                (target as ConfigRetryPolicy).configs.push(RetryConfig(false, 20, 60L, 50, true))
                Unit
            }
            // True only for a non-null ad equal to the value derived from target's b, with flag
            // not true; a null flag counts as not true.
            2 -> {
                val ad = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.y_2?
                val flag = second as Boolean?
                ad != null &&
                    ad == xf.t_2.K2((target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.l_2).b) &&
                    flag != true
            }
            3 -> {
                val context = first as PipelineContext<Any, Any>
                val subject = second!!
                // Anything but an HttpClientCall fails with IllegalStateException before target is
                // touched.
                check(subject is HttpClientCall) {
                    "Error: HttpClientCall expected, but found $subject(${subject::class})."
                }
                // The receive pipeline's result replaces the call's response before the call is
                // passed on through context.
                val response = (target as HttpClient).receivePipeline.execute(Unit, subject.response) as HttpResponse
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                subject.setResponse(response)
                context.proceedWith(subject)
                Unit
            }
            4 -> {
                val collector = first as FlowCollector<Any?>
                collector.emit((target as suspend (Any?) -> Any?)(second))
                Unit
            }
            else -> {
                val collector = first as FlowCollector<Any?>
                val values = second as Array<Any?>
                // Only the first two elements are read; a shorter array throws.
                collector.emit((target as suspend (Any?, Any?) -> Any?)(values[0], values[1]))
                Unit
            }
        }
    }
}
