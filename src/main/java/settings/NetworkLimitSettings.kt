package settings

/**
 * How many times at most the named networks are tried; 0 leaves them unlimited.
 */
data class NetworkLimitSettings(val maxCount: Int, val networks: Set<String>)
