package sessionmapper

import remoteconfig.RemoteConfig

/**
 * Maps the MAX placement names that banner and rewarded loads are given, per placement.
 */
class SessionMapper {
    val bannerPlacementMapper = PlacementMapper { it?.networks?.max?.settings?.bannerPlacements }
    val rewardedPlacementMapper = PlacementMapper { it?.networks?.max?.settings?.rewardedPlacements }

    /**
     * Entries with an empty placement or name are dropped.
     */
    class PlacementMapper(private val placements: (RemoteConfig?) -> Map<String, String>?) {
        fun map(remote: RemoteConfig?): Map<String, String> =
            placements(remote).orEmpty().filter { it.key.isNotBlank() && it.value.isNotBlank() }
    }
}
