package app.consent3

import com.lorrafen.consent2.ui.consent.ConsentActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 filters session events; any other mode filters consent steps.
 */
class ConsentStepFilter(
    private val downstream: FlowCollector<Any?>,
    private val manager: ConsentManager2,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Session events: only 101 passes, and only once the initial check has passed
            0 -> {
                // The value is cast to Number, so a non-numeric value in mode 0 throws instead of
                // being dropped.
                if ((value as Number).toInt() == 101 && manager.settings.initialCheckPassed.value) {
                    downstream.emit(value)
                }
            }
            // Consent steps: unfinished steps pass while no consent screen is on top
            else -> {
                // Steps that fail the check are dropped, not held back, so they are not re-emitted
                // once the consent screen closes.
                if (value != ConsentStep.FINISH &&
                    manager.activityTracker.currentActivity() !is ConsentActivity
                ) {
                    downstream.emit(value)
                }
            }
        }
    }
}
