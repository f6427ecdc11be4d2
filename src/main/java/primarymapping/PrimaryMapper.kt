package primarymapping

import adsconfig.AdsConfig
import com.lorrafen.ads.AdNetwork

/**
 * Maps the mediator of each ad format, the default mediator standing in where a format names none.
 */
class PrimaryMapper {

    /**
     * @param mediator the mediator of each format; the primary auction runs when it is set for at
     * least one format
     * @param options whether the primary auction brings its own timeouts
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
