package loading

/**
 * Where loading the ad preferences stands.
 */
enum class ConsentLoadState {
    LOADING,
    LOADED,
    ERROR
}
