package app.banner

/**
 * The banner that is shown, by its type code.
 */
interface BannerInfo {
    val bannerType: Int
}
