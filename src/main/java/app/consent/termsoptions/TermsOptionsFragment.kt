/*
 * Shows the terms options page, backed by the same TermsViewModel class as the terms page.
 */
package app.consent.termsoptions

import androidx.fragment.app.viewModels
import app.consent.terms.TermsViewModel
import app.consent.ui.ConsentRequestFragment
import app.consent.ui.ConsentViewModel
import component.ConsentFlowOwner

/**
 * The options of the terms page.
 */
class TermsOptionsFragment(componentProvider: ConsentFlowOwner) : ConsentRequestFragment() {
    /**
     * Scoped to this fragment, so it is an instance separate from the terms page's model.
     */
    private val termsViewModel: TermsViewModel by viewModels { componentProvider(this) }

    /**
     * Both properties return this one instance.
     */
    override val viewModel: ConsentViewModel get() = termsViewModel
    override val viewModel2: ConsentViewModel get() = termsViewModel
}
