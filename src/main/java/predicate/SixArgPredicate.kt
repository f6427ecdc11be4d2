package predicate

/**
 * A six-argument function applied to the elements of a six-element array, in order.
 */
class SixArgPredicate(@JvmField val function: (Any?, Any?, Any?, Any?, Any?, Any?) -> Boolean)
