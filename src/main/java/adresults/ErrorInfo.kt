package adresults

/**
 * The error side of an ad's callbacks (AdCallbacks.onError).
 */
class ErrorInfo
