package provider

/**
 * The ad format that a controller's attempt cycles are for.
 */
enum class AdKind {
    BANNER,
    INTERSTITIAL,
    REWARDED
}
