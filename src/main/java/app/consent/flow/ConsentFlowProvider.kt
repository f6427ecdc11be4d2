package app.consent.flow

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Gives a consent screen the factory of its view model.
 */
fun interface ConsentFlowProvider {
    fun viewModelFactory(fragment: Fragment): ViewModelProvider.Factory
}
