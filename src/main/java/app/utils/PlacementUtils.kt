package app.utils

import bannerconfig.BannerPosition

object PlacementUtils {

    /**
     * The banner position as the events name it ("start", "end", ...); null for none.
     */
    @JvmStatic
    fun format(place: BannerPosition?): String? = place?.name?.lowercase()
}
