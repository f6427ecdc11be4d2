package ui.base

import androidx.lifecycle.ViewModel
import navigation.NavigatorHolder

/**
 * navigator must be a ConsentNavigator2 wrapping a ScreenNavigator, or navigateIfResumed throws
 * ClassCastException.
 */
abstract class BaseViewModel(val navigator: NavigatorHolder) : ViewModel() {
    var resumed: Boolean = false

    /**
     * Navigates back once; [resumed] is cleared so that further calls do nothing
     * until the screen is resumed again.
     */
    open fun navigateIfResumed() {
        if (resumed) {
            resumed = false
            navigator.navigator.popBack()
        }
    }
}
