package app.identification.log

import identificationlog.IdentificationLogs
import java.util.logging.Logger

/**
 * The identification logger as the retry code uses it: the same logger as [IdentificationLogs].
 */
object IdentificationLog {
    val logger: Logger get() = IdentificationLogs.logger.delegate

    val isEnabled: Boolean get() = IdentificationLogs.logger.isEnabled
}
