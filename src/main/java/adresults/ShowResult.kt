package adresults

/**
 * The show side of an ad's callbacks (AdCallbacks.onShown, onFailed).
 */
class ShowResult
