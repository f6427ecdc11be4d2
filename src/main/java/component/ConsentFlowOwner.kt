package component

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Makes a consent screen's view model factory for the fragment that asks.
 */
typealias ConsentFlowOwner = (Fragment) -> ViewModelProvider.Factory
