package bannerconfig

/**
 * Where a positioned banner sits; [id] is the remote config's value.
 */
enum class BannerPosition(val id: Int) {
    START(1),
    CENTER(2),
    END(3)
}
