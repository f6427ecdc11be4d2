package app.consent3

import applies.Region
import java.util.logging.Level
import logging.LogConfig

/**
 * The step machine's callbacks, chosen by [kind]: 0 marks the initial check passed on the first
 * FINISH; 1, 3, 4 and 5 update the analytics switches; 2 and 6 are filters (after the initial
 * check; a known region); 7, 10 and 13 log a region change or detection; 8 gives the next step;
 * 11 the e-privacy state. Other kinds pass their value on.
 */
class ConsentManagerHandler(
    private val manager: ConsentManager2,
    private val kind: Int,
) : (Any) -> Unit, io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Predicate<Any>,
    io.reactivex.functions.Consumer<Any> {

    override fun invoke(value: Any) {
        apply(value)
    }

    override fun test(value: Any): Boolean = apply(value) as Boolean

    override fun accept(value: Any) {
        apply(value)
    }

    override fun apply(value: Any): Any = when (kind) {
        0 -> {
            manager.settings.initialCheckPassed.set(true)
            Unit
        }
        1, 3, 4, 5 -> {
            ConsentManager2.updateIdentificationIds(manager)
            Unit
        }
        2 -> manager.settings.initialCheckPassed.value
        6 -> value != Region.UNKNOWN
        7, 10, 13 -> {
            val log = LogConfig.LOGGER
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "[ConsentManager] region=$value source=${manager.regionDetector.source()}")
            }
            Unit
        }
        8 -> manager.nextStep()
        11 -> manager.privacySettings.state()
        else -> value
    }
}
