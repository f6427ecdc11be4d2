package postbid

import configutil.ConfigValues
import remoteconfig.RemoteConfig
import text.StringChecks

/**
 * Maps one network's unit for one ad format, found in the remote config by [unit], to its
 * PostBidConfig. A missing section gives a disabled unit; a missing enabled flag counts as
 * enabled, and a unit needs an ad unit id unless the mediator's SDK supplies it.
 */
class PostBidMapper(private val unit: (RemoteConfig?) -> RemoteConfig.AdUnit?) {

    fun map(remote: RemoteConfig?): PostBidConfig = map(remote, false)

    fun map(remote: RemoteConfig?, sdkEnabled: Boolean): PostBidConfig {
        val section = unit(remote) ?: return PostBidConfig()
        val adUnitId = section.adUnitId ?: ""
        val enabled = ConfigValues.asBoolean(true, section.enabled) && (sdkEnabled || StringChecks.isPresent(adUnitId))
        return PostBidConfig(enabled, adUnitId)
    }
}
