/*
 * Applies values from the consent view model's LiveData to PrivacySettingsFragment, with mode
 * choosing the action. Mode 0 sets the toolbar title, modes 1 and 2 pass the state to render, mode
 * 3 loads a URL with headers, and any other mode handles closing. The fragment registers one
 * instance per mode.
 */
package app.consent.ui2

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.appcompat.app.AlertDialog
import app.consent.ui2.BaseErrorState as ConsentUiState
import app.consent.ui2.ErrorState as ConsentDialogState
import kotlinx.coroutines.launch

internal class ConsentStateObserver(
    private val fragment: PrivacySettingsFragment,
    private val mode: Int
) : (Any?) -> Unit {

    fun render(state: ConsentUiState) {
        val self = fragment
        // Mode 1 drives the web view controller and the progress bar; every other mode can only
        // show an error dialog.
        when (mode) {
            1 -> {
                val controller = self.webViewController
                if (state.isWebViewVisible) {
                    controller.a(self.binding.webview)
                } else {
                    controller.b(self.binding.webview, null)
                }
                val progressBar: View = self.binding.progressBar
                // The progress bar is shown only while the state reports loading.
                progressBar.visibility = if (!state.isLoading) View.GONE else View.VISIBLE
            }
            else -> {
                if (state is ConsentDialogState) {
                    val dialog = self.alertDialog
                    // A new dialog is built only when none is showing, so repeated error states do
                    // not stack dialogs.
                    if (dialog == null || !dialog.isShowing) {
                        val created = AlertDialog.Builder(self.requireContext())
                            .setTitle(state.title)
                            .setMessage(state.message)
                            .setPositiveButton(android.R.string.ok, DialogClickListener(self, 0))
                            .setCancelable(false)
                            .create()
                        // Stored on the fragment so the check above sees it on the next error.
                        self.alertDialog = created
                        created.show()
                    }
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        val self = fragment
        when (mode) {
            0 -> {
                val title = p1 as String?
                self.binding.toolbar.title = title
            }
            1 -> {
                render(p1 as ConsentUiState)
            }
            // Mode 2 reaches render's else branch, so the same error state shows a dialog only
            // when it is an ErrorState.
            2 -> {
                render(p1 as ConsentUiState)
            }
            3 -> {
                val pair = p1 as Pair<*, *>
                val url = pair.first as String
                val headers = pair.second as Map<String, String>
                val vm = self.viewModel
                // The ErrorDelayTask job is launched and kept on the view model before the page
                // load starts.
                vm.job = vm.viewModelScope.launch {
                    ErrorDelayTask(vm).run()
                }
                self.binding.webview.loadUrl(url, headers)
            }
            else -> {
                // A close request first walks back through the web view history and dismisses only
                // when there is none.
                if (self.binding.webview.canGoBack()) {
                    self.binding.webview.goBack()
                    self.viewModel
                } else {
                    self.viewModel.dismissAnyway()
                }
            }
        }
    }
}
