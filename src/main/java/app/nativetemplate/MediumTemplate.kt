package app.nativetemplate

import com.lorrafen.ads.R

/**
 * The medium native banner: the small one's views, stacked.
 */
class MediumTemplate : SmallTemplate() {
    override fun layoutRes(): Int = R.layout.native_banner_medium
}
