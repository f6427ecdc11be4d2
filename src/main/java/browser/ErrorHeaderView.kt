package browser

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrafen.consent2.R

/**
 * The bar above the page that shows the current error and a reload button. It is hidden while
 * there is no error; the button works only for a retryable error.
 */
class ErrorHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val message = TextView(context)
    val reloadButton = Button(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.parseColor("#B71C1C"))
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        message.setTextColor(Color.WHITE)
        addView(message, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        reloadButton.setText(R.string.eb_consent_browser_reload)
        addView(reloadButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        visibility = GONE
    }

    fun setErrorState(state: BaseErrorState) {
        if (state !is ErrorStateContract) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        message.text = state.errorMessage
        reloadButton.isEnabled = state.isRetryable
    }
}
