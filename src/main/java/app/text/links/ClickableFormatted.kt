package app.text.links

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * A copy of formatted text whose links report their address to [onLinkClick] instead of opening
 * it. Links are written as `<a href="action://...">` in the texts.
 */
class ClickableFormatted(
    source: Spanned,
    private val onLinkClick: (String) -> Unit,
) : SpannableString(source) {

    init {
        for (span in getSpans(0, length, URLSpan::class.java)) {
            val start = getSpanStart(span)
            val end = getSpanEnd(span)
            val flags = getSpanFlags(span)
            removeSpan(span)
            setSpan(LinkSpan(span.url, onLinkClick), start, end, flags)
        }
    }

    private class LinkSpan(private val url: String, private val onLinkClick: (String) -> Unit) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            onLinkClick(url)
        }
    }
}
