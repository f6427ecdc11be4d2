package maxunit

/**
 * An AppLovin MAX ad unit, by its id. A banner view is bound to one; two units are the same when
 * their ids are.
 */
data class MaxAdUnit(@JvmField val adUnitId: String)
