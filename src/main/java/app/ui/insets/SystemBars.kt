package app.ui.insets

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.appcompat.view.WindowCallbackWrapper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Lets the activity draw behind the system bars. The status bar takes statusBarColor, or stays
 * transparent when it is null.
 */
fun Activity.enterEdgeToEdge(@ColorInt statusBarColor: Int?) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = statusBarColor ?: Color.TRANSPARENT
}

/**
 * Pads a top bar by the status bar's height and the system bars' sides.
 */
fun View.applySystemInsets() {
    val start = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(start.left + bars.left, start.top + bars.top, start.right + bars.right, start.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * Pads the view by the system bars' left and right insets only.
 */
fun View.enableHorizontalSystemBarsPadding() {
    val left = paddingLeft
    val right = paddingRight
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(left + bars.left, view.paddingTop, right + bars.right, view.paddingBottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * A touch that starts outside the focused text field clears its focus and hides the keyboard.
 */
fun Activity.hideKeyboardWhenTouchOutside() {
    val activity = this
    val callback = window.callback
    window.callback = object : WindowCallbackWrapper(callback) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            val focused = activity.currentFocus
            if (event.action == MotionEvent.ACTION_DOWN && focused is EditText) {
                val bounds = Rect()
                focused.getGlobalVisibleRect(bounds)
                if (!bounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    focused.clearFocus()
                    val manager = activity.getSystemService(InputMethodManager::class.java)
                    manager?.hideSoftInputFromWindow(focused.windowToken, 0)
                }
            }
            return super.dispatchTouchEvent(event)
        }
    }
}
