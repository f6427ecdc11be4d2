package adtype

/**
 * A source of ads that the controllers track attempts for. value is the name it is stored and
 * logged under.
 */
enum class AdProvider(val value: String) {
    MEDIATOR("mediator"),
    MAX_BIDDING("max_bidding"),
    PRECACHE_POSTBID("precache_postbid"),
    IRONSOURCE("ironsource"),
    INNERACTIVE("inneractive");

    val displayName: String
        get() = value
}
