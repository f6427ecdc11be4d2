package features

import com.smaato.sdk.core.remoteconfig.global.e_2

/**
 * Collects the feature flags of the remote configuration by feature name; null until the config
 * has a features section.
 */
class FeaturesBuilder {
    @JvmField
    var features: HashMap<String, e_2>? = null
}
