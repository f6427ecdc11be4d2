package common

/**
 * A value that may be absent, for streams that cannot carry null: the impression of the ad that
 * was shown, or none.
 */
data class ValueWrapper(val value: Any?)
