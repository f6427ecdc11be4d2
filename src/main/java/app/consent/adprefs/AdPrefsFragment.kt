/*
 * Sets up the ad preferences screen once its view exists: the toolbar, a vertical list fed by
 * ConsentAdapter, four view model observers and the header click listeners. The view model comes
 * from the provider's factory, and the views come from the binding built by
 * AdPrefsBindingFactory.BINDER. The observers and listeners are AdPrefsObserver and
 * AdPrefsClickListener instances whose number picks what they do, so the numbers passed here must
 * match the cases in those classes.
 */
package app.consent.adprefs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.decoration.DividerDecoration as AdPrefsDecoration
import app.consent.flow.ConsentFlowProvider
import app.ui.bindings.ListToolbarBinding
import app.ui.bindings.ViewBindingDelegate as ViewBindingProperty
import com.lorrafen.consent2.R
import com.moloco.sdk.internal.publisher.nativead.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2
import app.dispatch2.ConsentAdapter
import ui.base.BaseViewModelFragment

class AdPrefsFragment(
    val provider: ConsentFlowProvider
) : BaseViewModelFragment<AdPrefsViewModel>(
    R.layout.ev_itmnl2_l_fr_ltb
) {

    override val viewModel: AdPrefsViewModel by viewModels {
        provider.viewModelFactory(this)
    }

    /**
     * BINDER throws a NullPointerException naming the view if a required view is missing from the
     * layout.
     */
    val binding: ListToolbarBinding by ViewBindingProperty(this, AdPrefsBindingFactory.BINDER, null)

    /**
     * Must be assigned before the items observer is registered, because AdPrefsObserver kind 1
     * reads it on each new list.
     */
    internal lateinit var listAdapter: ConsentAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Init ui.
        q_2.P1(requireActivity(), null)
        binding.toolbar.apply {
            setTitle(R.string.mintegral_ads_preferences_title)
            // Action 0 makes the navigation button call the view model's finish.
            setNavigationOnClickListener(
                AdPrefsClickListener(
                    this@AdPrefsFragment,
                    0
                )
            )
            q_2.O(this)
        }
        val adapter = ConsentAdapter(viewModel)
        listAdapter = adapter
        binding.recyclerView.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            addItemDecoration(
                AdPrefsDecoration(
                    context,
                    e_2.Z0(1, 3, 4, 5, 6)
                )
            )
            setHasFixedSize(true)
        }
        // Disable change animations.
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Init viewmodel.
        viewModel.dialogEvent.observe(
            viewLifecycleOwner,
            Observer(
                AdPrefsObserver(
                    this@AdPrefsFragment,
                    0
                )
            )
        )
        // Kind 1 submits each new item list to the adapter. Like the others, this observer is
        // bound to viewLifecycleOwner, so it stops once the view is destroyed.
        viewModel.items.observe(
            viewLifecycleOwner,
            Observer(
                AdPrefsObserver(
                    this@AdPrefsFragment,
                    1
                )
            )
        )
        // Kind 2 uses this value to set whether both header views are enabled.
        viewModel.isSaveEnabled.observe(
            viewLifecycleOwner,
            Observer(
                AdPrefsObserver(
                    this@AdPrefsFragment,
                    2
                )
            )
        )
        // Kind 3 shows the progress indicator when the value is true and hides it with GONE
        // otherwise.
        viewModel.isAcceptAllEnabled.observe(
            viewLifecycleOwner,
            Observer(
                AdPrefsObserver(
                    this@AdPrefsFragment,
                    3
                )
            )
        )

        // Init listeners.
        binding.header.label.setOnClickListener(
            AdPrefsClickListener(
                this@AdPrefsFragment,
                1
            )
        )
        // Action 2 falls into the listener's default branch, which sends the save_and_exit event
        // and then saves and exits.
        binding.header.`object`.setOnClickListener(
            AdPrefsClickListener(
                this@AdPrefsFragment,
                2
            )
        )
    }

    companion object
}
