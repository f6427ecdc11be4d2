/*
 * One-shot layout listener whose work depends on kind, and each branch removes it before doing
 * anything else. Kind 0 treats target as a ConsentRequestFragment and refreshes its scroll
 * indicators. Any other kind treats target as a Toolbar and finds the child TextView whose text
 * equals the title. It then stops horizontal scrolling on that view and turns on uniform
 * auto-sizing.
 */
package app.consent.ui

import android.os.Build
import android.view.View
import androidx.appcompat.widget.Toolbar
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.AutoSizeableTextView
import androidx.core.widget.TextViewCompat

class LayoutChangeListener(
    private val target: Any,
    private val kind: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (kind) {
            0 -> {
                view.removeOnLayoutChangeListener(this)
                (target as ConsentRequestFragment).updateScrollIndicators()
            }
            else -> {
                view.removeOnLayoutChangeListener(this)
                // The title view is the toolbar child that shows its title (Material 1.3 has no
                // ToolbarUtils.getTitleTextView).
                val toolbar = target as Toolbar
                // If no TextView child matches the title, nothing changes, but the listener has
                // still been removed.
                toolbar.children.filterIsInstance<TextView>().firstOrNull { it.text == toolbar.title }?.let { titleView ->
                    titleView.setHorizontallyScrolling(false)
                    // On older versions a title view that isn't AutoSizeableTextView keeps its fixed text
                    // size.
                    if (Build.VERSION.SDK_INT >= 27) {
                        // From API 27, TextViewCompat applies auto-sizing to any TextView.
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(titleView, 1)
                    } else if (titleView is AutoSizeableTextView) {
                        titleView.setAutoSizeTextTypeWithDefaults(1)
                    }
                }
            }
        }
    }
}
