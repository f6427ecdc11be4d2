package app.consent3

/**
 * The consent step machine's owner, as [ConsentManager2] names it.
 */
typealias ConsentController = ConsentManager
