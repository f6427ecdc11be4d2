package configmapper

import app.ads.config.AdsConfig
import remoteconfig.RemoteInput

/**
 * Turns the remote ads config (null when none was fetched) into the complete ads config.
 */
interface ConfigMapper {
    fun map(input: RemoteInput?): AdsConfig
}
