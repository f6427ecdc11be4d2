/*
 * Defines the consent texts' link actions as sealed hierarchies of objects: each UrlAction pairs
 * its key with a page address under SITE and a title resource, and each ScreenAction carries only
 * its key, so a when over LinkAction can cover every case.
 */
package com.lorrafen.consent2.ui.base.navigation

import com.lorrafen.consent2.R
import navigation.LinkTarget

/**
 * The actions behind the links in the consent texts, written there as `action://` plus [action].
 * A [UrlAction] opens a web page, a [ScreenAction] another consent screen.
 */
sealed class LinkAction(val action: String) {

    /**
     * url and titleResId override LinkTarget members, so a UrlAction can be passed wherever a
     * LinkTarget is expected.
     */
    sealed class UrlAction(action: String, override val url: String, override val titleResId: Int) :
        LinkAction(action), LinkTarget {
        /**
         * Each action string matches its object's name; for example, open_terms_url opens SITE
         * followed by /terms.
         */
        object open_terms_url : UrlAction("open_terms_url", "$SITE/terms", R.string.consent_link_terms)
        object open_privacy_url : UrlAction("open_privacy_url", "$SITE/privacy", R.string.consent_link_privacy)
        object open_ads_privacy_url :
            UrlAction("open_ads_privacy_url", "$SITE/privacy/ads", R.string.consent_link_ads_privacy)
        object open_tcf_url : UrlAction("open_tcf_url", "$SITE/tcf", R.string.consent_link_tcf)
        object open_agap_policy : UrlAction("open_agap_policy", "$SITE/partners", R.string.consent_link_agap)
        object open_opt_out_privacy_url :
            UrlAction("open_opt_out_privacy_url", "$SITE/privacy/opt-out", R.string.consent_link_opt_out)
    }

    sealed class ScreenAction(action: String) : LinkAction(action) {
        object open_leg_int : ScreenAction("open_leg_int")
        object open_option_screen : ScreenAction("open_option_screen")
    }

    private companion object {
        const val SITE = "https://www.vendor.example"
    }
}
