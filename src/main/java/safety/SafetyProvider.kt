package safety

/**
 * Hands out the remote config's ad safety part; ConfigMapping reads it through its mapper.
 */
interface SafetyProvider
