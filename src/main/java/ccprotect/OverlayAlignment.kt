package ccprotect

/**
 * Where the click-protection overlay sits over the banner.
 */
enum class OverlayAlignment {
    LEFT,
    CENTER,
    RIGHT
}
