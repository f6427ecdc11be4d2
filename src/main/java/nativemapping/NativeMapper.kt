package nativemapping

import nativeads.NativeProvider

/**
 * Maps the config part that the provider hands out; kind tells apart the mappings that share this class.
 */
class NativeMapper(
    val provider: NativeProvider,
    val kind: Int
)
