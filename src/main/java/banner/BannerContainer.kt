package banner

import android.content.Context
import android.view.View

/**
 * Where the banner's views go; the mediator registers with one and adds its views to it.
 */
interface BannerContainer {
    val context: Context

    fun addBannerView(view: View)
}
