package nativeads

/**
 * Hands out the remote config's native ad part; ConfigMapping reads it through its mapper.
 */
interface NativeProvider
