package app.consent.ui

import app.text.FormattedText
import app.text.LinkText
import com.lorrafen.consent2.R
import com.lorrafen.consent2.ui.base.navigation.LinkAction.UrlAction.open_privacy_url
import com.lorrafen.consent2.ui.base.navigation.LinkAction.UrlAction.open_terms_url

/**
 * The options of the terms page: the same links, with accept and back buttons.
 */
object ConsentOptionsTarget : NavigationTarget(
    FormattedText(
        R.string.eb_consent_terms_options_text,
        LinkText(R.string.consent_link_terms, open_terms_url.action),
        LinkText(R.string.consent_link_privacy, open_privacy_url.action)
    ),
    R.string.eb_consent_terms_accept,
    R.string.eb_consent_terms_options_back,
    "terms_options"
)
