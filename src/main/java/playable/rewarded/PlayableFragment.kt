/*
 * Binds the consent request screen to a PlayablePresenter built by the factory the given FlowStep
 * supplies for this fragment. The same presenter instance fills both roles that the base fragment
 * reads, viewModel2 and viewModel.
 */
package playable.rewarded

import androidx.fragment.app.viewModels
import component.ConsentFlowOwner as FlowStep
import app.consent.ui.ConsentRequestFragment
import app.consent.ui.ConsentViewModel
import ui.base.BaseViewModel

class PlayableFragment(navigator: FlowStep) : ConsentRequestFragment() {
    /**
     * The presenter is created lazily on first access and scoped to this fragment, so both getters
     * below always return one shared object.
     */
    private val pageViewModel: PlayablePresenter by viewModels { navigator(this) }

    override val viewModel2: ConsentViewModel
        get() = pageViewModel

    override val viewModel: ConsentViewModel
        get() = pageViewModel
}
