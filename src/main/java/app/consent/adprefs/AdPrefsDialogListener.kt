/*
 * Routes a dialog button press to the view model by the action number AdPrefsObserver gave it; the
 * which argument is not read. Action 0 saves and exits, 1 and 2 pop back once while isActive is
 * still set, and any other value calls onConfirmDialog.
 */
package app.consent.adprefs

import android.content.DialogInterface
import consent.navigation.ConsentNavigator2
import navigation.NavigatorHolder

class AdPrefsDialogListener(
    private val fragment: AdPrefsFragment,
    private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                fragment.viewModel.saveAndExit()
            }
            1 -> {
                val viewModel = fragment.viewModel
                // Clearing isActive first makes a repeated press do nothing.
                if (viewModel.isActive) {
                    viewModel.isActive = false
                    ((viewModel.navigatorHolder as NavigatorHolder).navigator as ConsentNavigator2).popBack()
                }
            }
            2 -> {
                val viewModel = fragment.viewModel
                if (viewModel.isActive) {
                    viewModel.isActive = false
                    ((viewModel.navigatorHolder as NavigatorHolder).navigator as ConsentNavigator2).popBack()
                }
            }
            else -> {
                fragment.viewModel.onConfirmDialog()
            }
        }
    }
}
