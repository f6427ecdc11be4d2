/*
 * Shows the terms page through a TermsViewModel made by the injected flow owner's factory.
 */
package app.consent.terms

import androidx.fragment.app.viewModels
import app.consent.ui.ConsentRequestFragment
import app.consent.ui.ConsentViewModel
import component.ConsentFlowOwner

/**
 * The terms page of the consent request.
 */
class TermsFragment(componentProvider: ConsentFlowOwner) : ConsentRequestFragment() {
    /**
     * Created lazily on first access and scoped to this fragment.
     */
    private val termsViewModel: TermsViewModel by viewModels { componentProvider(this) }

    /**
     * Both view model properties return this one instance.
     */
    override val viewModel: ConsentViewModel get() = termsViewModel
    override val viewModel2: ConsentViewModel get() = termsViewModel
}
