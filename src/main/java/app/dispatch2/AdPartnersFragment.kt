package app.dispatch2

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.bindings.RecyclerToolbarBinding
import com.google.android.material.appbar.MaterialToolbar
import com.lorrafen.consent2.R
import ui.base.BaseViewModelFragment

/**
 * The partners screen: a toolbar over the list of partners. The enter transition waits until the
 * first rows are laid out.
 */
internal class AdPartnersFragment(
    val viewModelFactory: ViewModelProvider.Factory,
) : BaseViewModelFragment<PartnersViewModel>(R.layout.dispatch2_partners_fragment) {

    override val viewModel: PartnersViewModel by viewModels { viewModelFactory }

    lateinit var binding: RecyclerToolbarBinding

    lateinit var listAdapter: ConsentAdapter

    /** Set once the first rows have been laid out and the transition started. */
    var isFirstLayoutHandled = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransition()
        binding = RecyclerToolbarBinding(
            view as ConstraintLayout,
            view.findRequiredView<RecyclerView>(R.id.recycler),
            view.findRequiredView<MaterialToolbar>(R.id.toolbar),
        )
        binding.toolbar.setNavigationOnClickListener { viewModel.navigateIfResumed() }

        listAdapter = ConsentAdapter(viewModel)
        binding.recyclerView.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        val submit = DispatchLambda(this, 0)
        viewModel.items.observe(viewLifecycleOwner) { submit(it) }
    }

    /** Runs after the first rows are drawn. */
    fun onFirstLayout() {
        isFirstLayoutHandled = true
        startPostponedEnterTransition()
    }
}
