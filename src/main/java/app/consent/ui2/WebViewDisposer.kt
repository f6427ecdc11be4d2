/*
 * Release callback for the privacy settings binding, used through the shared INSTANCE: it calls
 * cleanUp(true) on the web view and then destroys it.
 */
package app.consent.ui2

import app.ui.webview.cleanUp
import com.lorrafen.consent2.databinding.EbConsentPrivacySettingsFragmentBinding

internal class WebViewDisposer : (EbConsentPrivacySettingsFragmentBinding) -> Unit {
    override fun invoke(binding: EbConsentPrivacySettingsFragmentBinding) {
        val webView = binding.webview
        webView.cleanUp(true)
        webView.destroy()
    }

    companion object {
        val INSTANCE = WebViewDisposer()
    }
}
