/*
 * Logs an error caught by a flow's catch operator, choosing the logger, level and message by
 * errorType: 0 for auto-config loading, 1 for config update, and 2 or any other value for parsing.
 * Nothing is emitted to the collector, so the flow just completes.
 */
package ab.distributor

import ablog.AbLogger
import configparser.ConfigParserLogger
import configupdate.ConfigUpdateLogger
import java.util.logging.Level
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigErrorLogger(val errorType: Int) : suspend (FlowCollector<Nothing>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable?) {

        when (errorType) {
            0 -> if (AbLogger.isEnabled) {
                AbLogger.logger.log(Level.WARNING, "[AbAutoDistributor] error on config loading", error)
            }
            1 -> if (ConfigUpdateLogger.isEnabled) {
                ConfigUpdateLogger.logger.log(Level.WARNING, "Error on config update", error)
            }
            // Types 2 and above log only for a non-null error, while types 0 and 1 log even a null
            // one.
            2 -> if (error != null && ConfigParserLogger.isEnabled) {
                ConfigParserLogger.logger.log(Level.SEVERE, "Error on config parsing", error)
            }
            else -> if (error != null && ConfigParserLogger.isEnabled) {
                ConfigParserLogger.logger.log(Level.SEVERE, "Error on CrossPromoConfig parsing", error)
            }
        }
    }
}
