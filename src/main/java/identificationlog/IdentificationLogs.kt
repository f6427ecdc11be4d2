/*
 * Holds the identification module's shared logger under its own name.
 */
package identificationlog

import logging.LogWrapper
import java.util.logging.Logger

object IdentificationLogs {
    val logger = LogWrapper(Logger.getLogger("com.lorrafen.identification"))
}
