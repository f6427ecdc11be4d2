package h

import android.view.View

/**
 * Shows and hides the privacy settings WebView.
 */
class W_2 {
    fun a(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * [onHidden] runs once the view is hidden.
     */
    fun b(view: View, onHidden: (() -> Unit)?) {
        view.visibility = View.INVISIBLE
        onHidden?.invoke()
    }
}
