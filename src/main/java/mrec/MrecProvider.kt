package mrec

/**
 * Hands out the remote config's MREC part; ConfigMapping reads it through its mapper.
 */
interface MrecProvider
