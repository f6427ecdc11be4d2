package banner

/**
 * Hands out the remote config's banner part; ConfigMapping reads it through its mapper.
 */
interface BannerProvider
