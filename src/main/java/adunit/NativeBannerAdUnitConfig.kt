package adunit

import postbid.PostBidConfig
import java.util.SortedMap

/**
 * AdMob's native banner: its units by placement, whether it is on, the post-bid unit, the
 * template type (1 small, 2 medium) and whether native ads are shown at all ([active]).
 */
data class NativeBannerAdUnitConfig(
    val adUnits: SortedMap<String, String>,
    val enabled: Boolean,
    val postBidConfig: PostBidConfig,
    val templateType: Int,
    val active: Boolean
)
