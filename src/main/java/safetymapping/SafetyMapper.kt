package safetymapping

import safety.SafetyProvider

/**
 * Maps the config part that the provider hands out; kind tells apart the mappings that share this class.
 */
class SafetyMapper(
    val provider: SafetyProvider,
    val kind: Int
)
