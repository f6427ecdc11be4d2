package filters

/**
 * The keys that an ad config keeps; the others are filtered out.
 */
class FilterSettings(val keys: Set<String>)
