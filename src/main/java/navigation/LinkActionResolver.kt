package navigation

import com.lorrafen.consent2.ui.base.navigation.LinkAction
import com.lorrafen.consent2.ui.base.navigation.LinkAction.ScreenAction.open_leg_int
import com.lorrafen.consent2.ui.base.navigation.LinkAction.ScreenAction.open_option_screen
import com.lorrafen.consent2.ui.base.navigation.LinkAction.UrlAction.open_ads_privacy_url
import com.lorrafen.consent2.ui.base.navigation.LinkAction.UrlAction.open_agap_policy
import com.lorrafen.consent2.ui.base.navigation.LinkAction.UrlAction.open_privacy_url
import com.lorrafen.consent2.ui.base.navigation.LinkAction.UrlAction.open_tcf_url
import com.lorrafen.consent2.ui.base.navigation.LinkAction.UrlAction.open_terms_url
import logging.LogConfig as ConsentLogger
import java.util.logging.Level

object LinkActionResolver {

    fun resolve(action: String?): LinkAction? {
        return when (action?.replace("action://", "")) {
            open_terms_url.action -> LinkAction.UrlAction.open_terms_url
            open_privacy_url.action -> LinkAction.UrlAction.open_privacy_url
            open_ads_privacy_url.action -> LinkAction.UrlAction.open_ads_privacy_url
            open_tcf_url.action -> LinkAction.UrlAction.open_tcf_url
            open_agap_policy.action -> LinkAction.UrlAction.open_agap_policy
            open_leg_int.action -> LinkAction.ScreenAction.open_leg_int
            open_option_screen.action -> LinkAction.ScreenAction.open_option_screen
            else -> {
                // Unrecognised actions, null included, are logged at config level when logging is
                // enabled and then ignored by returning null.
                val level = Level.CONFIG
                if (ConsentLogger.isEnabled) {
                    ConsentLogger.logger.log(level, "[LinkAction] action=$action should be implemented")
                }
                null
            }
        }
    }
}
