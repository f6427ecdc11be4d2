package loading

/**
 * How a post-bid banner was loaded: its [ad] data, the [bannerPosition] of the container it was
 * loaded for, the request's unit or id ([requestId]) and the loader's [config].
 */
data class AdLoadParams(
    val ad: Any?,
    val bannerPosition: Int,
    val requestId: Any?,
    val config: Any?
)
