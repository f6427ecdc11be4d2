package adcache

import app.timeouts.AdCacheModule
import remoteconfig.RemoteConfig

/**
 * Maps a format's cache section to its CacheConfig, with AdCacheModule's defaults.
 */
class CacheSettingsMapper {
    fun map(settings: RemoteConfig.Settings?): CacheConfig = AdCacheModule.toCacheConfig(settings)
}
