package lambdas

/**
 * Told why an ad network's SDK could not start.
 */
typealias FailureCallback = (Throwable) -> Unit
