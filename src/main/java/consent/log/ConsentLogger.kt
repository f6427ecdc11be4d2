package consent.log

import java.util.logging.Level
import logging.LogConfig

/**
 * Records each consent decision, with the consent data and the vendor list it was made on, in the
 * consent module's log.
 */
class ConsentLogger {
    fun logConsent(state: ConsentLogState, consentData: String, version: Int, specificationVersion: Int) {
        if (LogConfig.enabled) {
            LogConfig.log(
                Level.INFO,
                "[ConsentLog] $state data=$consentData vendorList=$version spec=$specificationVersion"
            )
        }
    }
}
