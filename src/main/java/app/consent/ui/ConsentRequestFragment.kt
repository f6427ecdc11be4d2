/*
 * Shared consent screen fragment that inflates one layout, binds it through ConsentBindingFactory
 * and wires its controls to the view model. The primary button submits and the toolbar navigation
 * icon calls navigateIfResumed, both through NavigationClickListener. View model events are
 * observed for the lifetime of the view. The scroll listener is attached in onStart and removed in
 * onStop.
 */
package app.consent.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch2.DispatchLambda
import app.dispatch2.ObserverAdapter
import com.moloco.sdk.internal.publisher.nativead.q_2
import databinding.EbConsentRequestFragmentBinding
import listeners.FragmentScrollListener
import android.text.method.LinkMovementMethod
import ui.base.BaseViewModelFragment
import app.ui.bindings.ViewBindingDelegate
import androidx.core.widget.NestedScrollView

/**
 * Base consent fragment with common layout logic.
 */
abstract class ConsentRequestFragment : BaseViewModelFragment<ConsentViewModel>() {

    val binding: EbConsentRequestFragmentBinding by ViewBindingDelegate(this, ConsentBindingFactory, null)
    val scrollListener = FragmentScrollListener(this, 12)

    abstract val viewModel2: ConsentViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(2131558505, container, false)
    }

    override fun onResume() {
        super.onResume()
        q_2.P1(requireActivity(), null)
    }

    override fun onStart() {
        super.onStart()
        binding.scrollView.setOnScrollChangeListener(scrollListener)
    }

    override fun onStop() {
        binding.scrollView.stopNestedScroll(0)
        // Passing null detaches the listener, so a stopped fragment gets no scroll callbacks; the
        // explicit cast selects the NestedScrollView overload.
        binding.scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        q_2.P1(requireActivity(), null)

        binding.primaryButton.setOnClickListener(NavigationClickListener(this, 0))
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 1))

        binding.contentText.run {
            // LinkMovementMethod makes clickable spans in the text respond to taps; saving of this
            // view's state is turned off.
            setSaveEnabled(false)
            movementMethod = LinkMovementMethod.getInstance()
        }

        viewModel2.eventsLive.observe(viewLifecycleOwner, ObserverAdapter(5, DispatchLambda(this, 5)))
    }

    fun updateScrollIndicators() {
        val binding = binding
        val canScrollTop = binding.scrollView.canScrollVertically(-1)
        val canScrollBottom = binding.scrollView.canScrollVertically(1)

        // -1 tests upward and 1 downward. For example, at the very top only the down indicator
        // shows, and the spacer stays visible while either direction can still scroll.
        binding.scrollIndicatorUp.visibility = if (canScrollTop) View.VISIBLE else View.GONE
        binding.scrollIndicatorDown.visibility = if (canScrollBottom) View.VISIBLE else View.GONE
        binding.scrollContentBottomExtraSpace.visibility =
            if (canScrollTop || canScrollBottom) View.VISIBLE else View.GONE
    }
}
