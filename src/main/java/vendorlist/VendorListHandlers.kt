package vendorlist

import io.reactivex.functions.Consumer
import java.util.logging.Level
import logging.LogConfig as ConfigLogger

/**
 * What the vendor list's reads do on failure: [errorHandler] logs the error.
 */
object VendorListHandlers {
    @JvmField
    val errorHandler = Consumer<Throwable> { error ->
        if (ConfigLogger.isEnabled) ConfigLogger.logger.log(Level.WARNING, "[VendorList] read failed: ${error.message}")
    }
}
