package logging

import java.util.logging.Logger
import logs.Logs

/**
 * The logger of the cross promo's config and cache state.
 */
object LoggerHolder {
    @JvmField
    val config = Logs.Log(Logger.getLogger("com.lorrafen.crosspromo.config"))
}
