/*
 * Declares the ads consent navigation target: a formatted text whose parts are a link opening the
 * ads privacy URL, a description built from params, and a link opening the legitimate-interest
 * screen. It also passes two further resource ids and the key "ads".
 */
package app.consent.ui

import app.text.DynamicText
import app.text.FormattedText
import app.text.LinkText
import com.lorrafen.consent2.ui.base.navigation.LinkAction.ScreenAction.open_leg_int
import com.lorrafen.consent2.ui.base.navigation.LinkAction.UrlAction.open_ads_privacy_url
import descriptions.ParamsDescription
import richtext.Text as TextPart

data class ConsentAdsPage(
    val params: List<Any> = emptyList(),
) : NavigationTarget(
    FormattedText(
        2131951870,
        *arrayOf<TextPart>(
            LinkText(
                2131951871,
                open_ads_privacy_url.action
            ),
            DynamicText(ParamsDescription(params, 16)),
            LinkText(
                2131951872,
                open_leg_int.action
            )
        )
    ),
    2131951844,
    2131951832,
    "ads"
)
