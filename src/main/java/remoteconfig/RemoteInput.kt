package remoteconfig

/**
 * What the config mapper is given: the remote ads config, or null when none was fetched.
 */
data class RemoteInput(
    val config: RemoteConfig? = null
)
