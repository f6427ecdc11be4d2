package app.mediation

import R.AdController2
import app.ads.interstitial.config.InterstitialConfig
import app.ads.max.MaxConfig
import auctionmapper.AuctionConfigMapper
import com.lorrafen.ads.AdNetwork
import config.AdConfig
import configutil.ConfigValues
import mediatormapper.InterstitialMediatorMapper
import remoteconfig.RemoteConfig
import java.util.concurrent.TimeUnit

/**
 * The interstitial mapper role (MediationConfigMapper's parameterMapper): [logger] maps the
 * format's mediator section and [session] its auction; the format is on as the banner and
 * rewarded ones are, by its flag, at least one placement, and a mediator or auction that is on.
 */
internal fun AdController2.map(
    remote: RemoteConfig?,
    maxConfigs: Map<AdNetwork, MaxConfig>,
    adNetworks: Map<String, AdConfig>,
    defaultNetwork: AdNetwork
): InterstitialConfig {
    val section = remote?.interstitial
    val mediator = (logger as InterstitialMediatorMapper).map(remote, maxConfigs, defaultNetwork)
    val auction = (session as AuctionConfigMapper).map(remote, adNetworks)
    val placements = section?.placements?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()
    val enabled = ConfigValues.asBoolean(true, section?.enabled) && placements.isNotEmpty() &&
        (mediator.isEnabled || auction.isEnabled)
    // All or nothing, as the other formats' retry delays: seconds, each at least 2.
    val retryDelays = section?.retryDelays?.takeIf { delays ->
        delays.isNotEmpty() && delays.all { ConfigValues.isValidDuration(it.toLong(), TimeUnit.SECONDS, 2L) }
    }
    val defaults = InterstitialConfig()
    return InterstitialConfig(
        enabled = enabled,
        placements = placements,
        adUnitId = if (mediator.isEnabled) maxConfigs[defaultNetwork]?.interstitialSettings?.adUnitId.orEmpty() else "",
        retryTimeouts = retryDelays?.map { TimeUnit.SECONDS.toMillis(it.toLong()) } ?: defaults.retryTimeouts
    )
}
