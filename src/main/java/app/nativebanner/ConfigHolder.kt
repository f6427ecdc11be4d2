package app.nativebanner

import app.nativetemplate.NativeBannerTemplate

/**
 * AdMob's part in its native banner loader: [configManager] gives the latest config, whose native
 * banner part sets how the loaded banners look.
 */
class ConfigHolder(val configManager: ConfigManager) {

    fun interface ConfigManager {
        fun getConfig(): Config
    }

    class Config(val nativeBannerConfig: NativeBannerConfig)

    /**
     * The native banner's template, and whether it spans the container's width (else the banner
     * width).
     */
    data class NativeBannerConfig(val template: NativeBannerTemplate, val useFullWidth: Boolean)
}
