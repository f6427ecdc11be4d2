package secondarymapping

import adsconfig.AdsConfig

/**
 * Maps the extra networks that a second auction runs with.
 */
class SecondaryMapper {

    data class Mapping(val isEnabled: Boolean, val networks: Map<Any?, Any?>)

    fun map(adsConfig: AdsConfig?, extraMap: Map<*, *>?): Mapping {
        val networks = extraMap.orEmpty().filterValues { it != null }
        return Mapping(adsConfig?.controllerConfig() != null && networks.isNotEmpty(), HashMap(networks))
    }
}
