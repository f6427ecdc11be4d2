package app.screen

/**
 * The orientation that a campaign is shown in.
 */
enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
}
