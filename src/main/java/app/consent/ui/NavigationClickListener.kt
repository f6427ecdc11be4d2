/*
 * Sends a click to the fragment's view model by action: 0 submits, 1 calls navigateIfResumed, and
 * any other value calls onReset.
 */
package app.consent.ui

import android.view.View

class NavigationClickListener(
    private val fragment: ConsentRequestFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.viewModel2.submit()
            1 -> fragment.viewModel2.navigateIfResumed()
            else -> fragment.viewModel2.onReset()
        }
    }
}
