package app.consent.flow

import app.consent3.ConsentStep

/**
 * What the consent activity shows. [Completed] ends the flow and closes the activity; the region
 * and GDPR states and [Error] are opened as navigation commands.
 */
abstract class ConsentUiState {
    open class Completed : ConsentUiState()

    class RegionUnspecified(val requestCode: Int) : ConsentUiState()

    class RegionSpecified(val isEuropeanUser: Boolean, val openMode: ConsentOpenMode) : ConsentUiState()

    class Gdpr(val openMode: ConsentOpenMode, val isUpdate: Boolean) : ConsentUiState()

    class Error(val hasInternetError: Boolean) : ConsentUiState()
}

/**
 * The flow waits for the ads consent state; steps that come meanwhile are kept and shown on back.
 */
object InactiveState : ConsentUiState()

/**
 * [Start]: the flow has finished and starts over next time. [Pending]: back was pressed while the
 * flow waited.
 */
object InitialState {
    object Start : ConsentUiState.Completed()

    object Pending : ConsentUiState()
}

/**
 * A consent step is shown.
 */
data class ShowingState(val step: ConsentStep) : ConsentUiState()
