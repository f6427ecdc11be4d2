package httplog

import java.util.logging.Logger
import logs.Logs

/**
 * The logger of the cross promo's HTTP requests.
 */
object HttpLog {
    @JvmField
    val log = Logs.Log(Logger.getLogger("com.lorrafen.network.http"))
}
