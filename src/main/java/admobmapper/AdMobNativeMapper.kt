package admobmapper

import configutil.ConfigValues
import remoteconfig.RemoteConfig

/**
 * Maps AdMob's native banner units.
 */
class AdMobNativeMapper {
    /**
     * The units by placement; empty names and ids are dropped.
     */
    fun mapAdUnits(remote: RemoteConfig?): Map<String, String> =
        remote?.networks?.adMob?.nativeAd?.adUnits.orEmpty().filter { it.key.isNotBlank() && it.value.isNotBlank() }

    /**
     * On when the flag allows (default true) and at least one unit is given.
     */
    fun isEnabled(remote: RemoteConfig?, adUnits: Map<String, String>): Boolean =
        ConfigValues.asBoolean(true, remote?.networks?.adMob?.nativeAd?.enabled) && adUnits.isNotEmpty()
}
