package app.ads.controller

/**
 * An ad unit's controller as its impression callback (SwitchingCallback kind 11) sees it: its
 * current config, its settings (an AdUnitSettings), and [updateConfig], which makes a config the
 * current one and hands it to [onConfig].
 */
class ConsoleHolder(
    initialConfig: Config,
    val settings: Any,
    private val onConfig: (Config) -> Unit
) {
    @Volatile
    private var current: Config = initialConfig

    /**
     * countImpressions: whether each impression is counted in the unit's settings.
     */
    data class Config(val countImpressions: Boolean)

    fun config(): Config = current

    fun updateConfig(config: Config) {
        current = config
        onConfig(config)
    }
}
