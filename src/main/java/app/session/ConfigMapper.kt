package app.session

import ads.AdsConfig

/**
 * Makes a module's config from the SDK config (null before any is stored).
 */
internal fun interface ConfigMapper {
    fun map(config: AdsConfig?): Any?
}
