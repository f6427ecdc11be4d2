package browser

/**
 * What the consent screens hand the browser screen beside its navigator and texts; the screen
 * itself calls nothing on it.
 */
interface BrowserHost
