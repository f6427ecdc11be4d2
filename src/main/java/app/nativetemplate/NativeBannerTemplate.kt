package app.nativetemplate

/**
 * How a native banner is laid out: small (one row) or medium.
 */
enum class NativeBannerTemplate {
    SMALL,
    MEDIUM
}
