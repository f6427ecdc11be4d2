/*
 * Shows a page in a WebView under a toolbar, with an error header fed by BrowserViewModel. The
 * view model is built from the fragment arguments. The header's reload button goes through the
 * view model's reload event back to the WebView, and downloads leave the app through
 * openExternalUrl. WebView history is saved with the instance state and restored on recreation,
 * and the WebView is paused and resumed with the fragment.
 */
package browser

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import app.text.ResourceProvider
import app.ui.bindings.ViewBindingDelegate
import app.ui.insets.enableHorizontalSystemBarsPadding
import app.ui.insets.enterEdgeToEdge
import com.lorrafen.consent2.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.NavigatorHolder as Navigator
import ui.base.BaseViewModelFragment

class BrowserFragment(
    val navigator: Navigator,
    val resourceProvider: ResourceProvider,
    private val host: BrowserHost
) : BaseViewModelFragment<BrowserViewModel>(R.layout.browser) {
    private val binding: EbConsentBrowserFragmentBinding by ViewBindingDelegate(this, EbConsentBrowserFragmentBinding::bind, null)
    /**
     * Created on first access from the arguments, so arguments must be set before the view model
     * is used; a missing URL or title becomes an empty string.
     */
    override val viewModel: BrowserViewModel by viewModels { BrowserViewModelFactory(requireArguments().getString("KEY_URL") ?: "", requireArguments().getString("KEY_TITLE") ?: "", navigator, resourceProvider) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            requireActivity().enterEdgeToEdge(null)

            screenToolbar.run {
                title = viewModel.screenTitle
                setNavigationOnClickListener { viewModel.navigateIfResumed() }
                enableHorizontalSystemBarsPadding()
            }

            // retry sets the view model's reload event, which the observer below turns into
            // webView.reload.
            errorHeader.reloadButton.setOnClickListener { viewModel.retry() }

            webView.settings.run {
                // textZoom is a percentage; 100 means page text is drawn without enlargement.
                textZoom = 100
                @Suppress("SetJavaScriptEnabled")
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
            }
            // Brings back the page history saved in onSaveInstanceState when the fragment is
            // recreated; otherwise the page is loaded.
            savedInstanceState?.let { webView.restoreState(it) } ?: webView.loadUrl(viewModel.url)

            webView.webViewClient = BrowserWebViewClient(this@BrowserFragment)
            // Downloads are not handled in the WebView: only the URL is passed on, and the user
            // agent, content disposition, MIME type and length are ignored.
            webView.setDownloadListener { url, _, _, _, _ -> openExternalUrl(url) }

            // Error states reach the header through the fragment's lifecycle scope; a newer state drops a pending one.
            val errorStateSource = viewModel.errorState
            val scope = lifecycleScope
            val errorStateMediator = MediatorLiveData<BaseErrorState>()
            var pendingUpdate: Job? = null
            errorStateMediator.addSource(errorStateSource) { state ->
                pendingUpdate?.cancel()
                // The assignment runs as a job in the lifecycle scope; a job not yet run when the
                // next state arrives is cancelled, so its state never reaches the header.
                pendingUpdate = scope.launch { errorStateMediator.value = state }
            }
            errorStateMediator.observe(viewLifecycleOwner) { errorHeader.setErrorState(it) }
            // Being LiveData, reloadEvent hands its last value to a new observer, so a view
            // recreated after a reload request reloads once more.
            viewModel.reloadEvent.observe(viewLifecycleOwner) { webView.reload() }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes WebView history into the bundle that onViewCreated passes to restoreState.
        binding.webView.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    fun openExternalUrl(url: String) {
        // runCatching sends a failed startActivity, such as no app for the URL, to the onFailure
        // branch.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
            .onSuccess {
                val errorState = viewModel.mutableErrorState
                val current = errorState.value
                // An error with a type and message, Error or ErrorReloading, is rewritten as a
                // plain Error with the same two values, so ErrorReloading(t, m) becomes Error(t,
                // m), retryable and not loading; any other state becomes NoErrorState.HIDDEN.
                if (current is ErrorStateContract) {
                    errorState.value = Error(current.errorType, current.errorMessage)
                } else {
                    errorState.value = NoErrorState.HIDDEN
                }
            }
            .onFailure { viewModel.showError(ErrorTypes.AIR) }
    }

}
