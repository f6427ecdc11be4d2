package navigation

/**
 * The transition played when a consent screen opens over another.
 */
enum class Animation {
    NONE,
    CIRCLE,
    SLIDE,
    FADE
}
