/*
 * Handles each new session id from AbAutoDistributor. It records the start time, loads the
 * auto-config on the IO dispatcher and, when that config has groups, passes the current group
 * snapshot and the elapsed milliseconds to distribute.
 */
package ab.distributor

import ablog.AbLogger
import java.util.logging.Level
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class SessionStartDistributor(
    private val startTime: Ref.LongRef,
    private val distributor: AbAutoDistributor
) : suspend (Int) -> Unit {

  override suspend fun invoke(sessionId: Int) {
    if (AbLogger.isEnabled) {
      AbLogger.logger.log(Level.FINE, "[AbAutoDistributor] Session start detected, load auto-config")
    }

    // Remember when the session started
    startTime.element = System.currentTimeMillis()

    val config = withContext(Dispatchers.IO) {
      distributor.configSource.load()
    }
    if (config == null || config.groups.isEmpty()) {
      if (AbLogger.isEnabled) {
        AbLogger.logger.log(Level.CONFIG, "[AbAutoDistributor] auto-config has no groups, skipped")
      }
      return
    }

    if (AbLogger.isEnabled) {
      AbLogger.logger.log(Level.CONFIG, "[AbAutoDistributor] process with config: $sessionId")
    }

    // first() takes only the first emission, a snapshot of the groups at this moment.
    val distributed = distributor.abTestApi.observeGroups().first()
    // Elapsed time includes config loading and waiting for groups, so distribute shortens its wait
    // by that much: 800 ms spent here leaves 4200 ms of a 5 s timeout.
    val sessionDelay = System.currentTimeMillis() - startTime.element
    distributor.distribute(distributed, config, sessionDelay)
  }

}
