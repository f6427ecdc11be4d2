package callback

/**
 * Work to run that takes nothing and gives nothing back.
 */
typealias NoArgCallback = () -> Unit
