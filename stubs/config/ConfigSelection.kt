// Stand-in for the Moloco SDK's config selection: the config sources, with the default settings
// as fallback.
package config

import defaults.DefaultSettings
import sources.SourceSet

class ConfigSelection {
    var sources: SourceSet? = null
    var defaults: DefaultSettings? = null
}
