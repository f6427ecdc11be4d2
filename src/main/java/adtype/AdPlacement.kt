package adtype

/**
 * Where a controller serves ads; the key of the registries that the ads manager registers its
 * controllers in.
 */
enum class AdPlacement {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    PROMO_MAIN
}
