/*
 * Turns an applies Response into AppliesData and logs failed region requests. PARSER closes the
 * response through use and reads three headers.
 */
package applies

import app.util.resolveFlag
import logging.LogConfig as ConsentLog
import java.util.logging.Level
import okhttp3.Response

internal object AppliesResponseMapper {
    val PARSER: (Response) -> AppliesData = {
        it.use {
            // A missing applies or version header throws NullPointerException, and a non-integer
            // value throws NumberFormatException; either becomes the Single's error. A non-numeric
            // post-force value becomes 0, and an absent one stays null before resolveFlag decides,
            // defaulting to false.
            val result = AppliesData(
                region = RegionCodes.fromCode(it.header("X-Easy-Applies")!!.toInt()),
                vendorListVersion = it.header("X-Easy-Vendor-List-Version")!!.toInt(),
                postForce = it
                    .header("X-Easy-Post-Force")
                    ?.let { value -> runCatching { value.toInt() }.getOrDefault(0) }
                    .let { result -> resolveFlag(defaultValue = false, remote = result) },
            )
            result
        }
    }

    /**
     * Only logs; the error still reaches the subscriber, which logs it again at FINE.
     */
    val ERROR_HANDLER: (Throwable) -> Unit = {
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.javaLogger.log(Level.SEVERE, "Error on load region request: ${it.message}")
        }
    }
}
