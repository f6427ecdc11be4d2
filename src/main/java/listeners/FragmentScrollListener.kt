package listeners

import androidx.core.widget.NestedScrollView
import app.consent.ui.ConsentRequestFragment

/**
 * Updates a consent request page's scroll indicators as its text scrolls. [kind] tells which
 * screen [target] is; 12 is a ConsentRequestFragment.
 */
class FragmentScrollListener(private val target: Any, private val kind: Int) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        (target as ConsentRequestFragment).updateScrollIndicators()
    }
}
