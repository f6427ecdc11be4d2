package defaults

/**
 * The default retry of a config request: how many attempts, and the wait between them (seconds).
 */
class ConfigDefaults(val attempts: Int, val delaySeconds: Int)
