/*
 * Builds the privacy settings fragment binding from an inflated view by calling q_2.H0 for the
 * progress bar, toolbar and web view ids in turn and casting each result. The first null stops the
 * chain and a NullPointerException names that id, so a missing toolbar reports the toolbar id. One
 * shared INSTANCE is used.
 */
package app.consent.ui2

import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorrafen.consent2.R
import com.lorrafen.consent2.databinding.EbConsentPrivacySettingsFragmentBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.moloco.sdk.internal.publisher.nativead.q_2

internal class ConsentBindingFactory private constructor() : (View) -> EbConsentPrivacySettingsFragmentBinding {
    override fun invoke(view: View): EbConsentPrivacySettingsFragmentBinding {
        // Id of the view that is looked up last; reported if it is missing.
        var resId = R.id.progressBar
        val ci = q_2.H0(R.id.progressBar, view) as CircularProgressIndicator?
        if (ci != null) {
            resId = R.id.toolbar
            val mt = q_2.H0(R.id.toolbar, view) as MaterialToolbar?
            if (mt != null) {
                resId = R.id.webview
                val wv = q_2.H0(R.id.webview, view) as WebView?
                if (wv != null) {
                    // The root is cast to ConstraintLayout, so a different root type throws
                    // ClassCastException here.
                    val root = view as ConstraintLayout
                    return EbConsentPrivacySettingsFragmentBinding(
                        ci,
                        mt,
                        wv
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(resId)}")
    }

    companion object {
        val INSTANCE = ConsentBindingFactory()
    }
}
