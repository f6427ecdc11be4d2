package ui.base

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base fragment backed by a [BaseViewModel].
 *
 * Marks the view model as resumed in onResume and forwards back presses to it.
 */
abstract class BaseViewModelFragment<ViewModelT : BaseViewModel> : Fragment {
    abstract val viewModel: ViewModelT

    constructor() : super()

    constructor(@LayoutRes layoutRes: Int) : super(layoutRes)

    override fun onResume() {
        super.onResume()
        // Re-arms back navigation; navigateIfResumed clears the flag after one pop.
        viewModel.resumed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.navigateIfResumed()
        }
    }
}
