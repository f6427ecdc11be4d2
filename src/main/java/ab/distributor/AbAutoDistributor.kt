/*
 * Assigns A/B test groups automatically from an auto-config each time a new session starts. On
 * construction it subscribes to the session flow, reduces it to distinct session ids and hands
 * each new id to SessionStartDistributor. That handler loads the config, reads the groups already
 * distributed and calls distribute with the time elapsed since the session began. distribute
 * returns early when every config key already has an entry. Otherwise, only while the network is
 * available, it waits out what remains of the config timeout, then sets each config group whose
 * current group is null or empty.
 */
package ab.distributor

import abscope.AbScope
import ablog.AbLogger
import abtest.AbTestApi
import autoconfig.AutoConfigSource
import autoconfig.FlowSink
import app.network.ConnectionManager
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.session2.SessionTracker
import time.Clock

internal class AbAutoDistributor(
    sessionTracker: SessionTracker,
    val abTestApi: AbTestApi,
    val configSource: AutoConfigSource,
    val timeSource: Clock,
    val connectionManager: ConnectionManager
) {
    init {
        // startTime is shared by reference with SessionStartDistributor, which writes it at each
        // session start and reads it back to compute the elapsed time.
        val startTime = Ref.LongRef()
        sessionTracker
            .sessionFlow()
            .map { it.id }
            .distinctUntilChanged()
            .onEach(SessionStartDistributor(startTime, this))
            .catch(ConfigErrorLogger(0))
            .launchIn(AbScope.scope)
    }

    /**
     * delay is the milliseconds already spent since session start, while config.timeout is in
     * seconds. Example: a timeout of 5 with a delay of 1200 leaves a 3800 ms wait, and a delay of
     * 6000 gives -1000, so there is no wait.
     */
    suspend fun distribute(
        distributed: Map<String, String>,
        config: FlowSink,
        delay: Long
    ) {

        // Skip when every config key is already distributed
        if (distributed.keys.containsAll(config.groups.keys)) {
            if (AbLogger.isEnabled) {
                AbLogger.logger.log(Level.CONFIG, "[AbAutoDistributor] already distributed, skipped")
            }
            return
        }

        // Wait until the configured timeout has passed
        val timeLeft = TimeUnit.SECONDS.toMillis(config.timeout) - delay
        when {
            // The network is checked once, before waiting; when it is offline the timeout is
            // ignored and groups are set at once.
            !connectionManager.isNetworkAvailable() -> {
                // Not connected, distribute right away
                if (AbLogger.isEnabled) {
                    AbLogger.logger.log(Level.CONFIG, "[AbAutoDistributor] no connection")
                }
            }
            timeLeft <= 0L -> {
                if (AbLogger.isEnabled) {
                    AbLogger.logger.log(Level.CONFIG, "[AbAutoDistributor] time expired")
                }
            }

            else -> {
                if (AbLogger.isEnabled) {
                    AbLogger.logger.log(Level.CONFIG, "[AbAutoDistributor] wait: ${timeLeft}ms")
                }
                kotlinx.coroutines.delay(timeLeft)
            }
        }

        // Keep only keys without an assigned group
        val toProceed = config.groups
            .filter { (key, _) ->
                abTestApi.getGroup(key).isNullOrEmpty()
            }

        // Distribute the rest
        if (AbLogger.isEnabled) {
            AbLogger.logger.log(Level.INFO, "[AbAutoDistributor] distribute all: $toProceed")
        }
        // toProceed was filtered after the wait, so a key given a group during the wait keeps that
        // group.
        toProceed.forEach {
            abTestApi.setGroup(it.key, it.value)
        }
    }
}
