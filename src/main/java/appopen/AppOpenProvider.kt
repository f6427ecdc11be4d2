package appopen

/**
 * Hands out the remote config's app-open ad part; ConfigMapping reads it through its mapper.
 */
interface AppOpenProvider
