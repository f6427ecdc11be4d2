package mediation

/**
 * Told that an ad network's SDK has started.
 */
typealias InitSuccessCallback = () -> Unit
