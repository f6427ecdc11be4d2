package primarymapping

import adsconfig.AdsConfig
import com.lorrafen.ads.AdNetwork

/**
 * Maps the mediator of each ad format, the default mediator standing in where a format names none.
 */
class PrimaryMapper {

    /**
     * isEnabled: the primary auction runs (a controller config and a mediator for at least one
     * format); options.isEnabled: it also brings its own timeout.
     */
    data class Mapping(val isEnabled: Boolean, val mediators: Map<Any?, AdNetwork>, val options: Options)

    data class Options(val isEnabled: Boolean)

    fun map(adsConfig: AdsConfig?, mediatorMap: Map<*, *>?, defaultMediator: AdNetwork): Mapping {
        val mediators = mediatorMap.orEmpty().mapValues { (it.value as? AdNetwork) ?: defaultMediator }
        val enabled = adsConfig?.controllerConfig() != null && mediators.isNotEmpty()
        val timeouts = adsConfig?.controllerConfig()?.timeouts()
        return Mapping(enabled, mediators, Options(enabled && timeouts?.primarySeconds() != null))
    }
}
