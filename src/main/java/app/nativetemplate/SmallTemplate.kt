package app.nativetemplate

import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.lorrafen.ads.R

/**
 * Lays a native ad out as a one-row banner: its layout, and the binding of the ad's headline,
 * body and call to action to the layout's views, which the ad view registers.
 */
open class SmallTemplate {

    open fun layoutRes(): Int = R.layout.native_banner_small

    fun bind(ad: NativeAd, view: NativeAdView) {
        val headline = view.requireViewById<TextView>(R.id.native_headline)
        val body = view.requireViewById<TextView>(R.id.native_body)
        val callToAction = view.requireViewById<TextView>(R.id.native_call_to_action)
        headline.text = ad.headline
        body.text = ad.body
        callToAction.text = ad.callToAction
        view.headlineView = headline
        view.bodyView = body
        view.callToActionView = callToAction
    }
}
