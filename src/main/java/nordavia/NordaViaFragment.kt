/*
 * Hosts the list screen and creates its view model through the injected factory. It wires the
 * toolbar's back navigation and insets, then attaches an adapter that starts with no items. Each
 * time the view model's result LiveData emits, the whole adapter list is replaced. Observing
 * through viewLifecycleOwner stops the updates once the view is destroyed.
 */
package nordavia

import app.ui.decoration.DividerDecoration as SpacingItemDecoration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.bindings.ViewBindingDelegate
import app.ui.insets.applySystemInsets
import app.ui.insets.hideKeyboardWhenTouchOutside
import com.lorrafen.consent2.R
import com.lorrafen.consent2.databinding.EbConsentNordaViaFragmentBinding
import ui.base.BaseViewModelFragment

internal class NordaViaFragment(
    val viewModelFactory: (Fragment) -> ViewModelProvider.Factory,
) : BaseViewModelFragment<NordaViaViewModel>(R.layout.eb_consent_purpose_learn_more_fragment) {

    companion object {}

    /**
     * The factory lambda receives this fragment, and the view model is created lazily, on first
     * access, and scoped to the fragment.
     */
    override val viewModel: NordaViaViewModel by viewModels { viewModelFactory(this) }

    private val binding by ViewBindingDelegate(this, EbConsentNordaViaFragmentBinding::bind, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().hideKeyboardWhenTouchOutside()

        with(binding.toolbar) {
            setNavigationOnClickListener { viewModel.navigateIfResumed() }
            applySystemInsets()
        }

        val adapter = NordaViaAdapter().also {
            // Starts empty so the adapter can report a count of zero before the first result
            // arrives.
            it.items = emptyList()
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            // Decorates the vendor rows (view type 3)
            addItemDecoration(SpacingItemDecoration(context, setOf(3)))
        }

        viewModel.result.observe(viewLifecycleOwner) { items ->
            adapter.items = items
            // The full list is swapped in, so the whole data set is refreshed rather than single
            // positions.
            adapter.notifyDataSetChanged()
        }
    }
}
