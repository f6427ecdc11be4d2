/*
 * Fragment hosting the consent privacy settings web view. ViewBindingDelegate builds its binding
 * with ConsentBindingFactory and releases it with WebViewDisposer, and the navigator serves as the
 * view model factory producer. onViewCreated sets up the toolbar and the web view, then connects
 * each view model LiveData to a ConsentStateObserver mode.
 */
package app.consent.ui2

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.consent.navigation.ConsentNavigator
import app.consent.web.BrowserWebViewClient
import app.ui.bindings.ViewBindingDelegate
import app.ui.lifecycle.WrappedLifecycle
import app.ui.lifecycle.WrappedLifecycleOwner
import com.lorrafen.consent2.R
import com.lorrafen.consent2.databinding.EbConsentPrivacySettingsFragmentBinding
import com.moloco.sdk.internal.publisher.nativead.q_2
import h.W_2
import ui.base.BaseViewModelFragment
import app.consent.ui2.ConsentViewModel as PrivacySettingsViewModel

class PrivacySettingsFragment(
    navigator: ConsentNavigator,
    val webViewController: W_2
) : BaseViewModelFragment<PrivacySettingsViewModel>(R.layout.eb_consent_privacy_settings_fragment) {

    /**
     * Read and set by ConsentStateObserver so that at most one error dialog is shown at a time.
     */
    var alertDialog: AlertDialog? = null

    /**
     * The navigator is itself a function from Fragment to a ViewModelProvider factory.
     */
    val viewModelFactoryProducer: (Fragment) -> ViewModelProvider.Factory = navigator

    val binding: EbConsentPrivacySettingsFragmentBinding by ViewBindingDelegate(
        this, ConsentBindingFactory.INSTANCE, WebViewDisposer.INSTANCE
    )

    override val viewModel: PrivacySettingsViewModel by viewModels { viewModelFactoryProducer(this) }

    override fun onPause() {
        super.onPause()
        // The web view is paused and resumed together with the fragment.
        binding.webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        q_2.P1(requireActivity(), null)

        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener { viewModel.navigateIfResumed() }
        q_2.O(toolbar)

        val wv = binding.webview
        val ws = wv.settings
        // Pages load without cache and with JavaScript enabled.
        ws.cacheMode = WebSettings.LOAD_NO_CACHE
        ws.javaScriptEnabled = true
        wv.webViewClient = BrowserWebViewClient(this)

        viewModel.title.observe(viewLifecycleOwner, Observer(ConsentStateObserver(this, 0)))
        // The error state has two observers: mode 1 on the view lifecycle updates the web view and
        // progress bar, and mode 2 on a wrapped lifecycle owner shows the dialog.
        viewModel.error.observe(viewLifecycleOwner, Observer(ConsentStateObserver(this, 1)))
        viewModel.error.observe(
            WrappedLifecycleOwner(WrappedLifecycle(viewLifecycleOwner)),
            Observer(ConsentStateObserver(this, 2))
        )
        viewModel.navigation.observe(viewLifecycleOwner, Observer(ConsentStateObserver(this, 3)))
        // Close events go back in the web view history or dismiss.
        viewModel.close.observe(viewLifecycleOwner, Observer(ConsentStateObserver(this, 4)))
    }

    companion object
}
